/*
 * Tracking codes and labels for trade filters, in three sets for message, order and product items,
 * with codes restarting in each set.
 */
package app.dialog.promotion

internal object TradeFilterTypes {
    // Message item
    val peerCircle = TrackParams(1, "同行圈")
    /**
     * Message codes skip 3 and 4.
     */
    val peerGroup = TrackParams(2, "同行群")
    val quoteOrder = TrackParams(5, "报价单")
    val product = TrackParams(6, "商品")
    val review = TrackParams(7, "评价")

    // Order item
    val all = TrackParams(1, "全部")
    val waiting = TrackParams(2, "等待中")
    val toConfirm = TrackParams(3, "待确认")
    val matched = TrackParams(4, "已匹配")
    val refunded = TrackParams(5, "已退款")

    // Product item
    val notListed = TrackParams(5, "未上架")
    /**
     * Product codes run from 1 to 6, with notListed taking 5.
     */
    val leadCard = TrackParams(1, "线索卡片")
    val republish = TrackParams(2, "重新发布")
    val confirmPrice = TrackParams(3, "确认售价")
    val toOrder = TrackParams(4, "去下单")
    val viewOrderPackage = TrackParams(6, "查看下单包裹")
}
