/*
 * Grab status values 0 to 4 as ZpmSort constants, with card first at 0.
 */
package app.dialog.promotion

object GrabStatusEvents {
    val card = ZpmSort(0, "卡片")
    val grabOrder = ZpmSort(1, "我要抢单")
    val reviewing = ZpmSort(2, "审核中")
    val payUnlockGrab = ZpmSort(3, "付款解锁抢单")
    val goGrab = ZpmSort(4, "去抢单")
}
