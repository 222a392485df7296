package i.d0.e.l.callback

/**
 * Parent side of nested pull-to-refresh, driven by the child: its refreshing state, its app bar and
 * the end of a refresh.
 */
interface NestedRefreshParent {
    val isPtrRefreshing: Boolean

    fun setAppBarLayoutExpandedByNestedChild(isExpanded: Boolean, isAnim: Boolean)

    fun refreshCompleteByNestedChild()
}
