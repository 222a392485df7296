/*
 * Adds a business-specific extra value of type E to a paged list result.
 */
package com.ralsavex.zennolio.common.vo

import androidx.annotation.Keep

@Keep
data class ExtraDataListVo<T, E>(
    val businessExtra: E?
) : DataListVo<T>() {


    /**
     * Shows only businessExtra and no inherited paging fields.
     */
    override fun toString(): String {
        return "ExtraDataListVo(businessExtra=$businessExtra)"
    }
}
