/*
 * Holds one nullable flag defaulting to false, and @Keep stops shrinking tools from removing or
 * renaming it.
 */
package com.ralsavex.zennolio.webview.wrapper.proxy

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect

@Keep
data class ProxyConfigVo(
    val enableOpenWebPage: Boolean? = false
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
