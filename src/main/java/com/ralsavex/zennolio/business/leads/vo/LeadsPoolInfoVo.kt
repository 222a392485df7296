/*
 * Wraps an optional list of leads pool tabs. Its equals, hashCode and toString first try
 * PatchProxy through the shared changeQuickRedirect field, and otherwise delegate to the list.
 */
package com.ralsavex.zennolio.business.leads.vo

import androidx.annotation.Keep

/**
 *
 *@description leads pool 状态信息
 */

@Keep
data class LeadsPoolInfoVo(
    val stateInfos: List<LeadsPoolTabVo>?
){
    companion object { @JvmField var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null }
    override fun equals(other: Any?): Boolean {
        val patchProxyResult2 = com.meituan.robust.PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 6486,
            arrayOf(kotlin.Any::class.java), kotlin.Boolean::class.java) 
        if (patchProxyResult2.isSupported) { 
            return patchProxyResult2.result as kotlin.Boolean
        } 
if (this === other) return true
        if (other !is LeadsPoolInfoVo) return false
val vo = other
        // List equality checks elements pairwise in order, so it calls LeadsPoolTabVo.equals on
        // each pair. A null list equals only another null list, never an empty one.
        if (stateInfos != vo.stateInfos) return false
        return true
    }
    override fun hashCode(): Int {
        val patchProxyResult2 = com.meituan.robust.PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 6485,
            arrayOf(), kotlin.Int::class.java) 
        if (patchProxyResult2.isSupported) { 
            return patchProxyResult2.result as kotlin.Int
        } 
// A null list hashes to 0, while an empty list hashes to 1 under the List contract, so the two
// stay distinct.
var result = stateInfos?.hashCode() ?: 0
        return result
    }
    override fun toString(): String {
        val patchProxyResult2 = com.meituan.robust.PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 6484,
            arrayOf(), kotlin.String::class.java) 
        if (patchProxyResult2.isSupported) { 
            return patchProxyResult2.result as kotlin.String
        } 
return StringBuilder("LeadsPoolInfoVo(stateInfos=").append(stateInfos).append(')').toString()
    }
    }
