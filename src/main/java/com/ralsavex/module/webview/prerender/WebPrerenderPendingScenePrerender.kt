/*
 * Factory for the pool of scene prerender requests waiting to run. Each entry pairs a weakly held
 * activity with its resource key. A hot patch may supply the pool; otherwise a new
 * SynchronizedPool is built with argument 5.
 */
package com.ralsavex.module.webview.prerender

import androidx.fragment.app.FragmentActivity
import app.webview.prerender.ResourceKey
import app.webview.prerender.SynchronizedPool
import java.lang.ref.WeakReference

internal object WebPrerenderPendingScenePrerender : () -> SynchronizedPool<Pair<WeakReference<FragmentActivity>, ResourceKey>> {

    @JvmField
    var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null

    override fun invoke(): SynchronizedPool<Pair<WeakReference<FragmentActivity>, ResourceKey>> {
        val result = com.meituan.robust.PatchProxy.proxy(
            emptyArray(),
            this,
            changeQuickRedirect,
            false,
            27687,
            arrayOf<Class<*>>(),
            SynchronizedPool::class.java
        )
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as SynchronizedPool<Pair<WeakReference<FragmentActivity>, ResourceKey>>
        }
        // The weak reference lets a pending activity be collected, so applyPrerenderConfig's
        // pair.first.get() can yield null.
        return SynchronizedPool(5)
    }

}
