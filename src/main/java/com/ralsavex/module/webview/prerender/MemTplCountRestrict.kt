/*
 * Memory limit for cached templates: it is valid only when maxMemory is positive and tplCount is
 * zero or more.
 */
package com.ralsavex.module.webview.prerender

import androidx.annotation.Keep
import androidx.annotation.RestrictTo

/**
 * 配置 - 渲染内存个数限制
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@Keep
class MemTplCountRestrict constructor(
        /** 最大内存*/
        val maxMemory: Long? = null,
        /** 模板个数*/
        val tplCount: Int? = null) {

    fun isValid(): Boolean = (maxMemory ?: 0) > 0 && (tplCount ?: -1) >= 0
}
