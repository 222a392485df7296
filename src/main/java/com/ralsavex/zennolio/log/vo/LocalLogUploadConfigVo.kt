/*
 * Carries an optional uid list; @Keep protects it from code shrinking.
 */
package com.ralsavex.zennolio.log.vo

import androidx.annotation.Keep

@Keep
internal data class LocalLogUploadConfigVo(
    val uidList: List<String>? = null
)
