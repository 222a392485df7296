/*
 * Seven tab types numbered 1 to 7, one ZpmSort each, with no repeated number.
 */
package app.dialog.promotion

object TabTypes {
    val all = ZpmSort(1, "全部")
    val quotation = ZpmSort(2, "报价单")
    val peer = ZpmSort(3, "同行")
    val freeMarket = ZpmSort(4, "自由市场")
    val peerCircle = ZpmSort(5, "同行圈")
    val grabHall = ZpmSort(6, "抢单大厅")
    val searchBox = ZpmSort(7, "搜索框")
}
