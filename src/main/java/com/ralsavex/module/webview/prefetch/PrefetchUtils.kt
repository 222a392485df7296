/*
 * Normalizes the parts of a Uri that prefetch rules compare, so that equivalent page addresses
 * give equal strings. PrefetchUrlItem.match calls the host, path and fragment extensions on both
 * the rule URL and the loaded URL, then compares the results. Each extension first lets a Robust
 * patch held in changeQuickRedirect replace its body. The host extension also asks the patch for
 * its regex, so a patch can swap the pattern without replacing the whole method.
 */
package com.ralsavex.module.webview.prefetch

import android.net.Uri
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.text.Regex

internal object PrefetchUtils {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    @JvmField
    var cachedHost: String? = null
    /**
     * Built once, on the first unpatched call. It is anchored at the start of the host, so only a
     * leading m-plus-digits label is rewritten.
     */
    private val regexWebUrlHost by lazy {
        Regex("^m[0-9]*.shop.example")
    }

    fun Uri.normalizeHost(): String? {
        if (PatchProxy.isSupport(
                arrayOf(this),
                this@PrefetchUtils,
                changeQuickRedirect,
                false,
                27366,
                arrayOf(Uri::class.java),
                String::class.java
            )
        ) {
            return PatchProxy.accessDispatch(
                arrayOf(this),
                this@PrefetchUtils,
                changeQuickRedirect,
                false,
                27366,
                arrayOf(Uri::class.java),
                String::class.java
            ) as String?
        }
        // A Uri without a host gives null rather than an empty string. Only the matched prefix is
        // replaced and any rest of the host is kept: m12.shop.example becomes m.shop.example, and
        // m.shop.example comes back unchanged.
        return host?.run {
            val pattern = if (PatchProxy.isSupport(
                    arrayOf(),
                    this@PrefetchUtils,
                    changeQuickRedirect,
                    false,
                    27365,
                    arrayOf(),
                    Regex::class.java
                )
            ) {
                PatchProxy.accessDispatch(
                    arrayOf(),
                    this@PrefetchUtils,
                    changeQuickRedirect,
                    false,
                    27365,
                    arrayOf(),
                    Regex::class.java
                ) as Regex
            } else {
                regexWebUrlHost
            }
            replace(
                pattern,
                "m.shop.example"
            )
        }
    }

    fun Uri.normalizePath(): String {
        if (PatchProxy.isSupport(
                arrayOf(this),
                this@PrefetchUtils,
                changeQuickRedirect,
                false,
                27367,
                arrayOf(Uri::class.java),
                String::class.java
            )
        ) {
            return PatchProxy.accessDispatch(
                arrayOf(this),
                this@PrefetchUtils,
                changeQuickRedirect,
                false,
                27367,
                arrayOf(Uri::class.java),
                String::class.java
            ) as String
        }
        // A null path counts as empty, and only one trailing slash is cut: /a/b/ gives /a/b, /
        // gives the empty string, and /a// gives /a/.
        return (path ?: "").let {
            if (it.endsWith("/")) it.substring(0, it.length - 1) else it
        }
    }

    fun Uri.normalizeFragment(): String {
        if (PatchProxy.isSupport(
                arrayOf(this),
                this@PrefetchUtils,
                changeQuickRedirect,
                false,
                27368,
                arrayOf(Uri::class.java),
                String::class.java
            )
        ) {
            return PatchProxy.accessDispatch(
                arrayOf(this),
                this@PrefetchUtils,
                changeQuickRedirect,
                false,
                27368,
                arrayOf(Uri::class.java),
                String::class.java
            ) as String
        }
        // No fragment gives the empty string. Otherwise everything from the first '?' is dropped
        // before the trailing slash is trimmed, so a route fragment /cart/?tab=2 gives /cart.
        return (fragment ?: return "")
            .run {
                var startIndex = indexOf('?')
                if (startIndex >= 0) {
                    substring(0, startIndex)
                } else {
                    this
                }
            }
            .let {
                if (it.endsWith("/")) it.substring(0, it.length - 1) else it
            }
    }
}
