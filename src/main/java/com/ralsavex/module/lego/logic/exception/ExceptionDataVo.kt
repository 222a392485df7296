/*
 * Holds the fields of one exception report, where clienttime defaults to the same value as
 * timestamp and extra entries go into an optional map.
 */
package com.ralsavex.module.lego.logic.exception

import androidx.annotation.Keep

@Keep
data class ExceptionDataVo(
    val cookieid: String? = "",
    val timestamp: String = System.currentTimeMillis().toString(),
    val appid: String = "ralsavex",
    val pagetype: String,
    val actiontype: String,
    val ua: String? = "",
    val version: String?,
    val clienttime: String = timestamp,
    val os: String = "android",
    val osv: String,
    val resolution: String,
    val devid: String,
    val clientip: String? = "",
    val city: String? = "",
    val apn: String?  = "",
    var backup: MutableMap<String, String>? = null
) {
    /**
     * Creates the map on the first call, and a repeated key replaces the earlier value.
     */
    fun addBackUp(key: String, value: String){
        if (backup == null){
            backup =  HashMap()
        }
        backup!![key] = value
    }
}
