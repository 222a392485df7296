package i.d0.e.l.callback

/**
 * Child side of nested pull-to-refresh: the parent asks whether refresh may start, then triggers
 * it.
 */
interface NestedRefreshChild {
    fun checkCanDoRefresh(): Boolean

    fun refreshDataByNestedParent()
}
