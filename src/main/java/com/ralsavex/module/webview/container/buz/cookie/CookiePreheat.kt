/*
 * Does one throwaway cookie read for a fixed URL.
 */
package com.ralsavex.module.webview.container.buz.cookie

import android.webkit.CookieManager
import kotlinx.coroutines.CoroutineScope

object CookiePreheat {
    /** 提前读取一次 cookie，预热 CookieManager */
    suspend fun CoroutineScope.preheat() {
        // Any exception is swallowed and the read result is dropped; the receiver scope is never
        // used.
        runCatching {
            CookieManager.getInstance().getCookie("https://m.shop.example")
        }
    }
}
