/*
 * Holds one nullable crash-intercept rule: an enable flag, exception text fields, version and
 * device lists, and a CrashInterceptBootVo in bootData.
 */
package com.ralsavex.zennolio.crash.vo

import androidx.annotation.Keep

@Keep
data class CrashInterceptConfigVo(
    val isEnable: Boolean?,
    val className: String?,
    val message: String?,
    val stackList: List<String>?,
    val description: String?,
    val appVerList: List<String>?,
    val sdkVerList: List<String>?,
    val manufacturerList: List<String>?,
    val brandList: List<String>?,
    val modelList: List<String>?,
    val bootData: CrashInterceptBootVo?
)
