/*
 * Holds four nullable String fields; nothing here parses or checks them.
 */
package com.ralsavex.zennolio.business.im.vo

data class TempGroupStateVo(
    val isMySelf: String?,
    val isQuoted:String?,
    val isFinished:String?,
    val clueStatus:String?
)
