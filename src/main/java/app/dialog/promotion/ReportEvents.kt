/*
 * ZpmSort constants for report clicks in blank-line-separated groups. Numbers restart in each
 * group, and adClick alone uses 0.
 */
package app.dialog.promotion

object ReportEvents {
    val cardClick = ZpmSort(1, "卡片点击")

    val categoryFilter = ZpmSort(1, "品类/品牌/机型")
    val goPublish = ZpmSort(1, "去发布")

    val clueDetail = ZpmSort(2, "线索详情")
    val realDealRecord = ZpmSort(2, "真实成交记录")

    val recyclerAvatarClick = ZpmSort(1, "回收商头像")
    val viewPublishRule = ZpmSort(3, "查看发布规则")
    val publishTip = ZpmSort(4, "提示（发布按钮下的提示）")

    val protocolEntry = ZpmSort(1, "协议入口")

    val goldPositionClick = ZpmSort(1, "金刚位点击")

    val adClick = ZpmSort(0, "广告点击")

    val resourceConsultClick = ZpmSort(1, "资源顾问点击")

    /**
     * goldPositionTap repeats the number and label of goldPositionClick.
     */
    val goldPositionTap = ZpmSort(1, "金刚位点击")
    val goPublishSecond = ZpmSort(2, "去发布")
}
