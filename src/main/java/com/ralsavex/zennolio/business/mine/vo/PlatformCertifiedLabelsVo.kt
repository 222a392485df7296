/*
 * Describes one label with a name, a code and an icon, any of which may be null.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect

@Keep
data class PlatformCertifiedLabelsVo(
    val name:String?,
    /**
     * code
     */
    val code:String?,
    /**
     * 图片
     */
    val icon:String?
){
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
