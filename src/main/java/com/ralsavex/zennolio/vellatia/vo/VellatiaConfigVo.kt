/*
 * Data holder, kept from shrinking, for an optional uidList defaulting to null.
 */
package com.ralsavex.zennolio.vellatia.vo

import androidx.annotation.Keep

@Keep
data class VellatiaConfigVo(val uidList: List<String>? = null)
