/*
 * Carries the selected clue type and a load-more flag, which is true unless set otherwise.
 */
package com.ralsavex.zennolio.business.clue.bean

import androidx.annotation.Keep
import app.callback.DataItem

@Keep
class HeroQuickAccessLoadVo constructor(
    /**
     * 选中的线索分类
     */
    val clueType: String? = null,
    /**
     * 是否是加载更多
     */
    val isLoadMore: Boolean = true
) : DataItem
