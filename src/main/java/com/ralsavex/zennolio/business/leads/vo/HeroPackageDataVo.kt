package com.ralsavex.zennolio.business.leads.vo

import androidx.annotation.Keep

/**
 * 线索承包数据 HeroPackageDataVo
 *
 */
@Keep
data class HeroPackageDataVo(
    /** 是否有承包订单*/
    val isHavePackageOrder: Boolean?,
    /** 承包状态的标题*/
    val packageStatusTitle: String?,
    /** 承包状态描述*/
    val packageStatusDesc: String,
    /** 承包状态*/
    val packageStatus: Int?,
    /** 承包的事项*/
    val packageDataList: List<String>?
)
