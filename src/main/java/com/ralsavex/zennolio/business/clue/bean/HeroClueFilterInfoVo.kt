/*
 * Immutable filter selection: optional category, brand and model labels, a type string, and nested
 * search ids. Every field defaults to null, so any subset can be given.
 */
package com.ralsavex.zennolio.business.clue.bean

import androidx.annotation.Keep
import app.callback.DataItem
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuBrandLabelVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuCateLabelVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuModelItemLabelVo

@Keep
data class HeroClueFilterInfoVo(
    val cate: PanGuCateLabelVo? = null,
    val brand: PanGuBrandLabelVo? = null,
    val model: PanGuModelItemLabelVo? = null,
    val type: String? = null,
    val searchInfo: HeroClueFilterSearchInfoVo? = null
) : DataItem
