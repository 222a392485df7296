/*
 * Holds a coupon's jump URL, description and expiry time. It also records the elapsedRealtime
 * reading taken when the object is built, unless the caller passes a value.
 */
package com.ralsavex.zennolio.business.clue.bean

import android.os.SystemClock
import androidx.annotation.Keep
import app.callback.DataItem

@Keep
data class HeroClueCouponInfo(
    val couponJumpUrl: String? = null,
    val couponInfoDesc: String? = null,
    val couponExpireTime: Long? = null,
    //默认取对象创建时的系统开机时长
    val currentClockTime: Long? = SystemClock.elapsedRealtime()
) : DataItem
