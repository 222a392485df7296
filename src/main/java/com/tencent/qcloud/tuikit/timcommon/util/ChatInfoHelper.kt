/*
 * Recognizes system conversations and system users by comparing the given id with fixed literal
 * values; a null or any other id yields false.
 */
package com.tencent.qcloud.tuikit.timcommon.util

object ChatInfoHelper {

    fun isSystemChat(chatId: String?): Boolean {
        return "100000000001" == chatId || "100000000002" == chatId || "100000000003" == chatId
    }

    fun isSystemUser(uid: String?): Boolean {
        if("DemoAdmin" == uid){
            return true
        }
        if("administrator" == uid){
            return true
        }
        return false
    }
}
