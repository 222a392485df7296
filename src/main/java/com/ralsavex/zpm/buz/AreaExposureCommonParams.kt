/*
 * Holds optional exposure parameters that are read-only from outside and written through setters.
 * Each setter returns this same instance, so calls can be chained.
 */
package com.ralsavex.zpm.buz

import androidx.annotation.Keep

@Keep
class AreaExposureCommonParams {

    var isdot: String? = null
        private set

    /**
     * Unlike the other setters, this one takes a non-null value, so isdot cannot be reset to null
     * through it.
     */
    fun setIsdot(isdot: String) = apply { this.isdot = isdot }

    var postid: String? = null
        private set

    fun setPostId(postid: String?) = apply { this.postid = postid }

    var sectionId: String? = null
        private set

    fun setSectionId(sectionId: String?) = apply { this.sectionId = sectionId }

    var extraCustomParams: Map<String, String>? =
        null
        private set

    fun setExtraCustomParams(extraCustomParams: Map<String, String>?) = apply {
        this.extraCustomParams = extraCustomParams
    }

}
