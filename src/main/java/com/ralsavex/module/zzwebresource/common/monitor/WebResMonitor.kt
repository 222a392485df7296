package com.ralsavex.module.zzwebresource.common.monitor

import android.webkit.WebView
import com.ralsavex.module.zzwebresource.ability.skeleton.widget.SkeletonView
import i.d0.i.h0.g.model.ResourceMeta
import i.d0.i.h0.g.model.Span

internal object WebResMonitor {
    /**
     * Listeners stay in the order they were added, and a duplicate is kept once.
     */
    val listeners: MutableSet<Listener> by lazy { LinkedHashSet<Listener>() }

    /**
     * Receives resource metadata loaded per WebView and changes in skeleton state.
     */
    internal interface Listener {
        fun onWebViewResource(webView: WebView, meta: ResourceMeta)
        fun onSkeletonStateChanged(view: SkeletonView, span: Span)
    }
}
