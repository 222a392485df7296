/*
 * Holds a button's code, name and certified flag, and any of them may be null.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep

@Keep
data class ReliableBtn(val btnCode: String?, val btnName: String?, val isCertified: String?)
