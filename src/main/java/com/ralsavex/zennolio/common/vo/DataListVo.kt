/*
 * Holds one page of a list result plus its paging counters, all starting as null; private setters
 * let other code read but not assign them.
 */
package com.ralsavex.zennolio.common.vo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class DataListVo<T> {
    /**
     * Gson fills this from a JSON key named either data or list.
     */
    @SerializedName(value = "data", alternate = ["list"])
    var data: List<T>? = null
        private set

    var firstSearchTime: Long? = null
        private set
    var hasNext: Boolean? = null
        private set
    var pageNum: Int? = null
        private set
    var pageSize: Int? = null
        private set
    var totalCount: Int? = null
        private set
    var totalPage: Int? = null
        private set
}
