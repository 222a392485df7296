/*
 * Data for one clue quick-access card, which can also serve as a list item through DataItem. The
 * helpers turn nullable server fields into plain Booleans.
 */
package com.ralsavex.zennolio.business.clue.bean

import androidx.annotation.Keep
import app.callback.DataItem

/**
 * 卖货/求购页的线索快捷入口卡片
 */
@Keep
data class HeroClueQuickAccessInfoVo(
    val clueId: String? = null,
    // 线索类型与状态
    val type: String? = null,
    val clueState: String? = null,
    val buttonTitle: String? = null,
    val jumpUrl: String? = null,
    // 跳转前需要校验的权限场景
    val sceneCode: String? = null,
    val unReadNum: Int? = null,
    // 是否聚合入口(点击展开线索列表)
    val aggregation: Boolean? = null,
    // 忽略后是否不再提醒
    val showNoMoreReminder: Boolean? = null,
    // 忽略线索的结果
    val ignore: Boolean? = null,
    // 卡片标题、轮播副标题与机型
    val title: String? = null,
    val subTitleList: List<String>? = null,
    val skuName: String? = null,
    // 卡片左右两张商品图
    val leftPicUrl: String? = null,
    val rightPicUrl: String? = null,
    // 线索所在的群聊，未读数按这些群的会话合计
    val groupIdList: List<String>? = null,
) : DataItem {

    /**
     * Only an explicit true counts, so a null aggregation reads as false.
     */
    fun isAggregation(): Boolean = aggregation == true

    /**
     * A null unReadNum counts as 0, so only a positive count shows as unread.
     */
    fun isHasUnRead(): Boolean = (unReadNum ?: 0) > 0

    /**
     * 没有线索也不是聚合入口的占位数据，卡片不显示
     */
    val isDefault: Boolean
        get() = clueId.isNullOrBlank() && !isAggregation()
}
