/*
 * Series clicks 1 to 3, with the same numbers and labels as FeedEvents' series entries.
 */
package app.dialog.promotion

object SeriesEvents {
    val slideSeriesClick = ZpmSort(1, "滑动系列项点击")
    val lowerSeriesClick = ZpmSort(2, "下方系列项点击")
    val seriesFoldClick = ZpmSort(3, "系列折叠打开点击")
}
