/*
 * Describes one leads pool tab by content, count, state and description. It overrides equals,
 * hashCode and toString so that each first returns a PatchProxy result when one is supported.
 * Otherwise each method works field by field in constructor order.
 */
package com.ralsavex.zennolio.business.leads.vo

import androidx.annotation.Keep

/**
 *
 *@description leads pool tab数据
 */

@Keep
data class LeadsPoolTabVo(
    val content: String?,
    val count: Int?,//数量
    val state: String?,//状态
    val stateDesc: String?,//描述
){
    companion object { @JvmField var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null }
    override fun equals(other: Any?): Boolean {
        val patchProxyResult2 = com.meituan.robust.PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 6491,
            arrayOf(kotlin.Any::class.java), kotlin.Boolean::class.java) 
        if (patchProxyResult2.isSupported) { 
            return patchProxyResult2.result as kotlin.Boolean
        } 
if (this === other) return true
        if (other !is LeadsPoolTabVo) return false
val vo = other
        if (content != vo.content) return false
        // count is a nullable Int, so this compares the values rather than the boxed objects, and
        // null equals only null.
        if (count != vo.count) return false
        if (state != vo.state) return false
        if (stateDesc != vo.stateDesc) return false
        return true
    }
    override fun hashCode(): Int {
        val patchProxyResult2 = com.meituan.robust.PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 6490,
            arrayOf(), kotlin.Int::class.java) 
        if (patchProxyResult2.isSupported) { 
            return patchProxyResult2.result as kotlin.Int
        } 
// The hash builds up as 31*h plus each field's hash, with nulls counted as 0. For example, if only
// count = 2 is set, the steps give 0, then 2, then 62, then 1922.
var result = content?.hashCode() ?: 0
        result = 31 * result + (count?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (stateDesc?.hashCode() ?: 0)
        return result
    }
    override fun toString(): String {
        val patchProxyResult2 = com.meituan.robust.PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 6489,
            arrayOf(), kotlin.String::class.java) 
        if (patchProxyResult2.isSupported) { 
            return patchProxyResult2.result as kotlin.String
        } 
return StringBuilder("LeadsPoolTabVo(content=").append(content).append(", count=").append(count).append(", state=").append(state).append(", stateDesc=").append(stateDesc).append(')').toString()
    }
    }
