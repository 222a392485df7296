/*
 * Pairs a nullable tip text with a non-null completed flag; data class equality compares both
 * values.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect

@Keep
data class PersonInfoPerfectDegreeVo(
    /**
     * tips
     */
    val tips:String?,
    /**
     * 是否已完成
     */
    val completed:Boolean
){
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
