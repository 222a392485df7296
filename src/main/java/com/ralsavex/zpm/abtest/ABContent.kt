/*
 * Holds one test's id, group name and bucket number, each optional.
 */
package com.ralsavex.zpm.abtest

import androidx.annotation.Keep

@Keep
class ABContent (
    val testId: String? = null,
    val groupName: String? = null,
    val bucketNum: String? = null
)
