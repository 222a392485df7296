/*
 * Carries a chat group's id, avatar and title, all optional. Its equals, hashCode and toString
 * each pass through PatchProxy first, using the shared changeQuickRedirect field. If no result is
 * supported, they fall back to comparing, hashing and printing the three fields.
 */
package com.ralsavex.zennolio.business.leads.vo

import androidx.annotation.Keep

@Keep
data class LeadsSourceChatGroupVo (
    /**
     * 聊天群ID
     */
    val groupChatId: String? = null,
    /**
     * 聊天群icon
     */
    val groupChatAvatar: String? = null,
    /**
     * 聊天群name
     */
    val groupChatTitle: String? = null,
){
    companion object { @JvmField var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null }
    override fun equals(other: Any?): Boolean {
        val patchProxyResult2 = com.meituan.robust.PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 6500,
            arrayOf(kotlin.Any::class.java), kotlin.Boolean::class.java) 
        if (patchProxyResult2.isSupported) { 
            return patchProxyResult2.result as kotlin.Boolean
        } 
// The same-instance check returns early, before the type test and the field comparisons.
if (this === other) return true
        if (other !is LeadsSourceChatGroupVo) return false
val vo = other
        if (groupChatId != vo.groupChatId) return false
        if (groupChatAvatar != vo.groupChatAvatar) return false
        if (groupChatTitle != vo.groupChatTitle) return false
        return true
    }
    override fun hashCode(): Int {
        val patchProxyResult2 = com.meituan.robust.PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 6499,
            arrayOf(), kotlin.Int::class.java) 
        if (patchProxyResult2.isSupported) { 
            return patchProxyResult2.result as kotlin.Int
        } 
// For example, if only groupChatTitle = "a" is set, the steps give 0, then 0, then 31*0+97 = 97.
var result = groupChatId?.hashCode()?:0
        result = 31 * result + (groupChatAvatar?.hashCode()?:0)
        result = 31 * result + (groupChatTitle?.hashCode()?:0)
        return result
    }
    override fun toString(): String {
        val patchProxyResult2 = com.meituan.robust.PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 6498,
            arrayOf(), kotlin.String::class.java) 
        if (patchProxyResult2.isSupported) { 
            return patchProxyResult2.result as kotlin.String
        } 
// Null fields print as the text null, e.g. LeadsSourceChatGroupVo(groupChatId=null, ...).
return StringBuilder("LeadsSourceChatGroupVo(groupChatId=").append(groupChatId).append(", groupChatAvatar=").append(groupChatAvatar).append(", groupChatTitle=").append(groupChatTitle).append(')').toString()
    }
    }
