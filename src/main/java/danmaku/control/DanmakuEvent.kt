package danmaku.control

import danmaku.engine.model.DanmakuItem

/**
 * 弹幕事件类
 *
 * 抽象事件的描述
 */
class DanmakuEvent constructor(
    /**
     * 事件类型
     */
    var type: Int,
    item: DanmakuItem?,
    /**
     * 事件携带的用户数据
     */
    var data: Any?
)
