/*
 * Grab filter values as ZpmSort pairs. The card label appears twice, once with 1 and once with 0,
 * and several entries share 1.
 */
package app.dialog.promotion

object GrabFilterTypes {
    val all = ZpmSort(1, "全部")
    val card = ZpmSort(1, "卡片")
    val cardZero = ZpmSort(0, "卡片")
    val grabOrder = ZpmSort(1, "我要抢单")
    val reviewing = ZpmSort(2, "审核中")
    val payUnlockGrab = ZpmSort(3, "付款解锁抢单")
    val goGrab = ZpmSort(4, "去抢单")
}
