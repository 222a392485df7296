package com.ralsavex.module.zzwebresource.common.monitor

import android.webkit.WebView
import com.meituan.robust.ChangeQuickRedirect
import com.ralsavex.module.zzwebresource.ability.skeleton.widget.SkeletonView
import i.d0.i.h0.g.model.ResourceMeta
import i.d0.i.h0.g.model.Span
import offline.util.OfflineCacheManager
import java.io.File

internal object WebResMonitor {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * The Java callers reach the monitor through this field.
     */
    @JvmField
    val instance: WebResMonitor = this

    /**
     * Listeners stay in the order they were added, and a duplicate is kept once.
     */
    val listeners: MutableSet<Listener> by lazy { LinkedHashSet<Listener>() }

    fun addWebResMonitorListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeWebResMonitorListener(listener: Listener) {
        listeners.remove(listener)
    }

    /**
     * Receives the shown skeleton images with their timing.
     */
    internal interface SkeletonListener {
        fun onSkeletonShown(view: SkeletonView, span: Span)
    }

    /**
     * Receives resource metadata loaded per WebView and changes in skeleton state.
     */
    internal interface Listener : SkeletonListener {
        fun onWebViewResource(webView: WebView, meta: ResourceMeta)
        fun onSkeletonStateChanged(view: SkeletonView, span: Span)

        override fun onSkeletonShown(view: SkeletonView, span: Span) = onSkeletonStateChanged(view, span)
    }

    /**
     * Tells the listeners that [url] was served from the offline directory [dir] in [cost] ms; one
     * listener throwing does not stop the rest.
     */
    fun onWebViewResource(webView: WebView, url: String, dir: String, cost: Long) {
        if (listeners.isEmpty()) return
        val file = OfflineCacheManager.matchResourceByUrl(dir, url)
        val meta = ResourceMeta(url, OfflineCacheManager.getMimeType(url), "utf-8", file?.length() ?: 0L, file?.lastModified() ?: 0L, File(dir).parentFile?.name, File(dir).name, cost)
        listeners.forEach {
            try {
                it.onWebViewResource(webView, meta)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }
}
