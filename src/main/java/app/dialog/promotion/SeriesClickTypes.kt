package app.dialog.promotion

/**
 * 系列点击类型
 */
internal object SeriesClickTypes {
    /** 滑动系列项点击 */
    val slideSeriesClick = TrackParams(1, "滑动系列项点击")
    /** 下方系列项点击 */
    val bottomSeriesClick = TrackParams(2, "下方系列项点击")
    /** 系列折叠打开点击 */
    val foldOpenClick = TrackParams(3, "系列折叠打开点击")
}
