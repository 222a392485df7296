package i.d0.e.l.callback

/**
 * Child side of nested pull-to-refresh, driven by the parent.
 */
interface NestedRefreshChild {
    val isPtrRefreshing: Boolean

    fun setAppBarLayoutExpandedByNestedChild(isExpanded: Boolean, isAnim: Boolean)

    fun refreshCompleteByNestedChild()
}
