/*
 * Holds five ZpmSort constants for card clicks, numbered 1 to 5, each with a Chinese label.
 */
package app.dialog.promotion

object CardEvents {
    val cardUserAvatarClick = ZpmSort(1, "卡片所属用户头像点击")
    val cardContentClick = ZpmSort(2, "卡片内容点击")
    val imageClick = ZpmSort(3, "图片点击")
    val videoClick = ZpmSort(4, "视频点击")
    val viewAll = ZpmSort(5, "查看全部")
}
