/*
 * Search ZpmSort constants; the box actions run 1 to 3, then numbering restarts at 1 twice.
 */
package app.dialog.promotion

object SearchEvents {
    val searchBoxClick = ZpmSort(1, "搜索框点击")
    val deleteBoxClick = ZpmSort(2, "删除框点击")
    val clearSearchWords = ZpmSort(3, "搜索词清空")
    val wordClick = ZpmSort(1, "词语点击")
    val checkApplePriceClick = ZpmSort(1, "点击查苹果手机价格")
}
