package i.d0.e.l.callback

/**
 * Parent side of nested pull-to-refresh: the child asks whether refresh may start, then triggers
 * it.
 */
interface NestedRefreshParent {
    fun checkCanDoRefresh(): Boolean

    fun refreshDataByNestedParent()
}
