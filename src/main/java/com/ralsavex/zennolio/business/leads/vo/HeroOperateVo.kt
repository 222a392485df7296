package com.ralsavex.zennolio.business.leads.vo

import androidx.annotation.Keep

/**
 * 线索操作按钮 HeroOperateVo
 *
 */
@Keep
data class HeroOperateVo(
    /** 按钮文案*/
    val btnText: String? = null,
    /** 按钮类型*/
    val btnType: String? = null,
    /** 按钮跳转地址*/
    val btnJumpUrl: String? = null
)
