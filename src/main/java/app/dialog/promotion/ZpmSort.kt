package app.dialog.promotion

/**
 * 点击上报的排序位：sortId 区分长列表中的点击次序，label 作为 sortName 上报
 */
data class ZpmSort(val sortId: Int, val label: String)

/**
 * The *ClickTypes tables name the same sort entry TrackParams.
 */
typealias TrackParams = ZpmSort
