/*
 * Carries one nullable tradeCount string; toString prints it in data-class style.
 */
package com.ralsavex.zennolio.business.im.vo

data class C2CUserInfoVo(
    val tradeCount: String?,
) {

    override fun toString(): String {
        return "C2CUserInfoVo(tradeCount=$tradeCount)"
    }
}
