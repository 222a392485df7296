package app.zpm.base.listener

/**
 * 标记接口：实现它的监听器只做 ZPM 埋点上报
 */
interface TrackingListener
