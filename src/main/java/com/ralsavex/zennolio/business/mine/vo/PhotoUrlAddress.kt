/*
 * Both properties have defaults, so PhotoUrlAddress() gives num 0 and a null address; being var,
 * either can change afterwards.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect

//***个人中心头像接口 头像的实体 ***
@Keep
data class PhotoUrlAddress(
    var num: Int = 0,
    var photoUrlAddress: String? = null
){
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
