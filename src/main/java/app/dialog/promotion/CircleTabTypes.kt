/*
 * Tracking codes and labels for circle tabs, in two sets.
 */
package app.dialog.promotion

internal object CircleTabTypes {
    val mine = TrackParams(0, "我的")
    val findPeer = TrackParams(2, "找同行")
    val businessCard = TrackParams(3, "名片")
    val throwGoods = TrackParams(5, "甩货")
    /**
     * Codes restart here, so mine and myMessage both use 0 and differ only by label.
     */
    val myMessage = TrackParams(0, "我的消息")
    val freeMarketPrivate = TrackParams(2, "自由市场-私域")
    val peerCirclePrivate = TrackParams(3, "同行圈-私域")
    val findPeerPublic = TrackParams(4, "找同行-公域")
    val peerCirclePublic = TrackParams(6, "同行圈-公域")
}
