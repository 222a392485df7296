package app.zpm.track

import java.util.LinkedList

/**
 * 拦截器链式状态。
 * 保存原始链，并提供“当前首个排队项”辅助定位。
 *
 */
class InterceptorChainState(
    /** 原始链（可能为 null） */
    val originalChain: List<PageSectionInfo>?
) {
    /**
     * 排队项集合（[PageBox]），按进入顺序记录。
     */
    val queue: LinkedList<PageBox> = LinkedList()

    /**
     * 取出第一个排队项
     *
     * @return 首个 [PageBox] 或 null
     */
    fun getFirstQueued(): PageBox? {
        // Returns null on an empty queue instead of throwing, unlike LinkedList.first().
        return queue.firstOrNull()
    }
}
