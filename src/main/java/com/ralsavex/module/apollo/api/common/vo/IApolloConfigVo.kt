/*
 * Declares an empty marker type kept from shrinking, used as the value type of
 * ApolloConfigEngineVo's loader.
 */
package com.ralsavex.module.apollo.api.common.vo

import androidx.annotation.Keep

@Keep
interface IApolloConfigVo
