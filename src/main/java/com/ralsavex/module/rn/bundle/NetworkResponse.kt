/*
 * Generic response envelope: a numeric code plus an optional payload.
 */
package com.ralsavex.module.rn.bundle

import androidx.annotation.Keep

@Keep
class NetworkResponse<T> {
    var respCode: Int = 0

    var respData: T? = null
}
