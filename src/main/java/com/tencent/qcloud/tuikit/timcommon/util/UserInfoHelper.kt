/*
 * Decides whether a cached user's membership badge should show, using only the bean's level and
 * status strings.
 */
package com.tencent.qcloud.tuikit.timcommon.util

import com.tencent.qcloud.tuikit.timcommon.bean.FaceUrlCacheBean

object UserInfoHelper {

    fun isVipVisible(faceUrlCacheBean: FaceUrlCacheBean?):Boolean{
        return isVipVisible(faceUrlCacheBean?.vipLevel,faceUrlCacheBean?.memberStatus)
    }

    private fun isVipVisible(memberLevel: String? , memberStatus : String?):Boolean{
        // True only for level "1" or "2" with status "1", "3" or "4"; a null bean yields false.
        return ("2" == memberLevel || "1" == memberLevel) && ("1" == memberStatus || "3" == memberStatus|| "4" == memberStatus)
    }
}
