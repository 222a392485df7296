/*
 * Tracking codes and labels for feed clicks, grouped by blank lines into sets whose codes repeat
 * across sets.
 */
package app.dialog.promotion

internal object FeedClickTypes {
    val noDataButtonClick = TrackParams(1, "无数据文案点击按钮")

    /**
     * Area codes run from 0 to 12 across this group and the next two.
     */
    val followButton = TrackParams(0, "关注按钮")
    val avatarArea = TrackParams(1, "头像区域")
    val imageArea = TrackParams(2, "图片区域")
    val videoArea = TrackParams(3, "视频区域")
    val contentDetail = TrackParams(4, "内容详情")

    val imMessage = TrackParams(5, "Im发消息")
    val callPhone = TrackParams(6, "打电话")
    val like = TrackParams(7, "点赞")
    val comment = TrackParams(8, "评论")
    val quoteDetail = TrackParams(9, "具体报价单")
    val quoteHome = TrackParams(10, "报价单主页")

    val userTagClick = TrackParams(11, "用户标签点击")
    val browse = TrackParams(12, "浏览")

    /**
     * This separate set gives follow 1 and avatarAndName 2.
     */
    val avatarAndName = TrackParams(2, "头像及名称")
    val follow = TrackParams(1, "关注")
}
