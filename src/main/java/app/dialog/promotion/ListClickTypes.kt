package app.dialog.promotion

/**
 * 列表点击类型
 */
internal object ListClickTypes {
    /** 待抢单 */
    val pendingGrab = TrackParams(1, "待抢单")
    /** 已抢单 */
    val grabbed = TrackParams(2, "已抢单")
    /** 已结束 */
    val finished = TrackParams(3, "已结束")

    /** 搜索框 */
    val searchBox = TrackParams(1, "搜索框")
    /** 刷新 */
    val refresh = TrackParams(1, "刷新")
    /** 卡片点击 */
    val cardClick = TrackParams(1, "卡片点击")

    // 筛选区域
    /** 常用筛选 */
    val commonFilter = TrackParams(1, "常用筛选")
    /** 保存为我的筛选 */
    val saveMyFilter = TrackParams(1, "保存为我的筛选")
    /** 管理我的常用筛选 */
    val manageMyFilter = TrackParams(2, "管理我的常用筛选")
    /** 筛选条目 */
    val filterItem = TrackParams(1, "筛选条目")

    // 系列选择
    /** 滑动系列项点击 */
    val slideSeriesClick = TrackParams(1, "滑动系列项点击")
    /** 下方系列项点击 */
    val bottomSeriesClick = TrackParams(2, "下方系列项点击")
    /** 系列折叠打开点击 */
    val seriesFoldOpenClick = TrackParams(3, "系列折叠打开点击")
}
