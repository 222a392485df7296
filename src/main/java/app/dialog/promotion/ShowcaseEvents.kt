/*
 * Five showcase targets numbered 1 to 5 as ZpmSort constants with Chinese labels.
 */
package app.dialog.promotion

object ShowcaseEvents {
    val grabHall = ZpmSort(1, "抢单大厅")
    val tradeMarket = ZpmSort(2, "交易市场")
    val realDealRecord = ZpmSort(3, "真实成交记录")
    val backgroundImage = ZpmSort(4, "背景图")
    val foregroundImage = ZpmSort(5, "前景图")
}
