/*
 * Lets callers search the pool of TemplateHolder records, either by matching a URL or by template
 * equivalence, and purge a template's records once it renders successfully. Every lookup walks the
 * pool through filter. The two searches without a KDoc let an installed Robust patch return its
 * own result first.
 */
package com.ralsavex.module.webview.prerender

import app.webview.prerender.SynchronizedPool
import app.webview.prerender.TemplateHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

// Hot-patch hook read by Robust before each call
@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

internal fun SynchronizedPool<TemplateHolder>.getMatchTemplate(targetUrl: String): TemplateModel? {
    val result = PatchProxy.proxy(
        arrayOf(this, targetUrl),
        null,
        changeQuickRedirect,
        true,
        27545,
        arrayOf(
            SynchronizedPool::class.java,
            String::class.java
        ),
        TemplateModel::class.java
    )
    // A supported patch result replaces the scan below.
    if (result.isSupported) {
        return result.result as TemplateModel?
    }
    // The first matching holder in filter order wins; the result is null if the pool is empty or
    // nothing matches.
    return filter {
        it.template.match(targetUrl)
    }.firstOrNull()?.template
}

internal fun SynchronizedPool<TemplateHolder>.isExistTemplate(instance: TemplateModel): Boolean {
    val result = PatchProxy.proxy(
        arrayOf(this, instance),
        null,
        changeQuickRedirect,
        true,
        27544,
        arrayOf(
            SynchronizedPool::class.java,
            TemplateModel::class.java
        ),
        Boolean::class.javaPrimitiveType
    )
    if (result.isSupported) {
        return result.result as Boolean
    }
    // The result is true when at least one held template is equivalent.
    return !filter {
        TemplateModel.areEquivalent(instance, it.template)
    }.isNullOrEmpty()
}

/**
 * 失败计数池中与 instance 为同一模版的记录
 */
internal fun SynchronizedPool<TemplateHolder>.getByTemplate(instance: TemplateModel): TemplateHolder? {
    return filter(ByTemplateFilter(instance)).firstOrNull()
}

/**
 * 渲染成功后清除该模版的失败计数
 */
internal fun SynchronizedPool<TemplateHolder>.removeFailCount(instance: TemplateModel) {
    // Every equivalent holder is removed, not only the first, so duplicate records for one
    // template are all cleared.
    filter(RemoveFailCountFilter(instance)).forEach { removeItem(it) }
}
