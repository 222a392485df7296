/*
 * Sets how the web view loads images, based on disableLazyImage from the URL (name matched
 * case-insensitively) or else from the bound arguments. A value of 0 stops automatic image
 * loading, 1 loads all images, and 2 loads images but blocks those fetched from the network.
 */
package web.container.bridge

import android.net.Uri
import android.os.Bundle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import app.common.util.getQueryParameterIgnoreCase
import webcontainer.ability.WebContainerBridge

/**
 * 懒加载图片
 */
@AbilityGroupForWeb
internal class LazyImageAbility : WebContainerBridge() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onBindArguments(uri: Uri, arguments: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf(uri, arguments),
                this,
                changeQuickRedirect,
                false,
                25606,
                arrayOf(Uri::class.java, Bundle::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        var disableLazyImage = uri.getQueryParameterIgnoreCase("disableLazyImage")
        if (disableLazyImage == null) {
            disableLazyImage = arguments?.getString("disableLazyImage")
        }

        // Nothing happens when the container has no web view yet. The null check on the value
        // inside apply returns from onBindArguments itself.
        webContainer.webView?.settings?.apply {
            disableLazyImage ?: return
            // Unrecognised values leave both settings as they were.
            when (disableLazyImage) {
                "0" -> { // 不自动加载图片
                    // blockNetworkImage is not touched in this branch, so it keeps whatever value
                    // it had before.
                    @Suppress("DEPRECATION") setLoadsImagesAutomatically(false)
                }

                "1" -> { // 自动加载图片
                    @Suppress("DEPRECATION") setLoadsImagesAutomatically(true)
                    blockNetworkImage = false
                }

                "2" -> { // 自动加载，但阻止网络图片
                    @Suppress("DEPRECATION") setLoadsImagesAutomatically(true)
                    blockNetworkImage = true
                }

                else -> {

                }
            }
        }
    }
}
