/*
 * Tracking codes 1 to 5, with labels, for each clickable part of a card.
 */
package app.dialog.promotion

internal object CardClickTypes {
    val cardOwnerAvatarClick = TrackParams(1, "卡片所属用户头像点击")
    val cardContentClick = TrackParams(2, "卡片内容点击")
    val contactNow = TrackParams(3, "立即联系")
    val orderNow = TrackParams(4, "立即下单")
    val userTag = TrackParams(5, "用户标签")
}
