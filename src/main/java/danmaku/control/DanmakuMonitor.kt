package danmaku.control

/**
 * 可注册到 [DanmakuController] 的监听器标记接口
 */
interface DanmakuMonitor
