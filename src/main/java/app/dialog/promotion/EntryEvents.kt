/*
 * Groups ZpmSort constants for entry points into blocks. Numbering restarts at 1 for several
 * blocks; for example, publishButton, viewAll, bannerClick and findPeer all carry 1. A number
 * alone therefore does not tell which constant it belongs to.
 */
package app.dialog.promotion

object EntryEvents {
    val publishButton = ZpmSort(1, "发布按钮")
    val searchBox = ZpmSort(2, "搜索框")
    val floatingSearchBox = ZpmSort(3, "悬浮搜索框")
    val viewAll = ZpmSort(1, "查看全部")
    val category = ZpmSort(2, "品类")
    val secondTab = ZpmSort(3, "二级tab")
    val thirdTab = ZpmSort(4, "三级tab")
    val fourthTab = ZpmSort(5, "四级tab")

    val bannerClick = ZpmSort(1, "banner点击")

    val findPeer = ZpmSort(1, "找同行")
    val freeMarket = ZpmSort(2, "自由市场")
    val peerCircle = ZpmSort(3, "同行圈")
}
