/*
 * Holds two nullable message texts together as one immutable value object.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect

@Keep
data class OtherMessageVo(
    val otherMessage:String?,
    val recycleScoreMessage:String?
){
    companion object {
        /**
         * Exposed to Java as a plain static field; it starts as null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
