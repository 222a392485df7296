/*
 * Generic holder for a response code, an error message and typed payload data.
 */
package com.ralsavex.lib.zzhotfix.common

import androidx.annotation.Keep

@Keep
class NetworkResponse<T> {
    var respCode = -1
    var errMsg: String? = null
    var respData: T? = null

    companion object
}
