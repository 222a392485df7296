/*
 * ZpmSort constants for feed clicks; noDataCopyClick and slideSeriesClick both carry 1.
 */
package app.dialog.promotion

object FeedEvents {
    val noDataCopyClick = ZpmSort(1, "无数据文案点击按钮")
    val slideSeriesClick = ZpmSort(1, "滑动系列项点击")
    val lowerSeriesClick = ZpmSort(2, "下方系列项点击")
    val seriesFoldClick = ZpmSort(3, "系列折叠打开点击")
}
