/*
 * Holds a business status, a countdown and a tip text for a leads pool item. Its equals, hashCode
 * and toString first ask PatchProxy for a replacement result through the shared
 * changeQuickRedirect field. When none is supported, they compare, hash and print the three fields
 * in constructor order.
 */
package com.ralsavex.zennolio.business.leads.vo

import androidx.annotation.Keep

@Keep
data class LeadsPoolBusinessVo (
    /**
     * 业务状态
     */
    val businessState: String? = null,
    /**
     * 倒计时
     */
    val businessCountDown: Long? = null,
    /**
     * 业务状态描述
     */
    val businessStateTips: String? = null,
){
    companion object { @JvmField var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null }
    override fun equals(other: Any?): Boolean {
        val patchProxyResult2 = com.meituan.robust.PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 6481,
            arrayOf(kotlin.Any::class.java), kotlin.Boolean::class.java) 
        if (patchProxyResult2.isSupported) { 
            return patchProxyResult2.result as kotlin.Boolean
        } 
if (this === other) return true
        // Any field added to the constructor must also be compared here and hashed below, or
        // objects that are equal could hash differently.
        if (other !is LeadsPoolBusinessVo) return false
val vo = other
        if (businessState != vo.businessState) return false
        if (businessCountDown != vo.businessCountDown) return false
        if (businessStateTips != vo.businessStateTips) return false
        return true
    }
    override fun hashCode(): Int {
        val patchProxyResult2 = com.meituan.robust.PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 6480,
            arrayOf(), kotlin.Int::class.java) 
        if (patchProxyResult2.isSupported) { 
            return patchProxyResult2.result as kotlin.Int
        } 
// Null fields hash as 0. For example, if only businessCountDown = 5 is set, the steps give 0, then
// 31*0+5 = 5, then 31*5+0 = 155.
var result = businessState?.hashCode()?:0
        result = 31 * result + (businessCountDown?.hashCode()?:0)
        result = 31 * result + (businessStateTips?.hashCode()?:0)
        return result
    }
    override fun toString(): String {
        val patchProxyResult2 = com.meituan.robust.PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 6479,
            arrayOf(), kotlin.String::class.java) 
        if (patchProxyResult2.isSupported) { 
            return patchProxyResult2.result as kotlin.String
        } 
return StringBuilder("LeadsPoolBusinessVo(businessState=").append(businessState).append(", businessCountDown=").append(businessCountDown).append(", businessStateTips=").append(businessStateTips).append(')').toString()
    }
    }
