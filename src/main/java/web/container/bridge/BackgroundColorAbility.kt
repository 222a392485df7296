/*
 * Reads an 8-digit ARGB background color for the web view and applies it to the container. The
 * value comes from the bgARGB query parameter (name matched case-insensitively) or, failing that,
 * from the bound arguments; malformed values are ignored.
 */
package web.container.bridge

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import app.common.util.getQueryParameterIgnoreCase
import webcontainer.ability.WebContainerBridge

/**
 * 页面背景颜色：bgARGB，如 #00FFFFFF
 */
@AbilityGroupForWeb
internal class BackgroundColorAbility : WebContainerBridge() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onBindArguments(uri: Uri, arguments: Bundle?) {
        // If a hot patch handles this call, the body below is skipped.
        if (PatchProxy.proxy(
                arrayOf(uri, arguments),
                this,
                changeQuickRedirect,
                false,
                25604,
                arrayOf(Uri::class.java, Bundle::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The URL wins over the Bundle; the Bundle is read only when the URL lacks the parameter.
        var bgARGB = uri.getQueryParameterIgnoreCase("bgARGB")
        if (bgARGB == null) {
            bgARGB = arguments?.getString("bgARGB")
        }
        if (bgARGB == null) {
            return
        }
        // 补全 # 前缀：00FFFFFF -> #00FFFFFF
        if (bgARGB.length == "00FFFFFF".length) {
            bgARGB = "#$bgARGB"
        }
        // Only the full #AARRGGBB form passes, so six-digit RGB or #RRGGBB values are rejected
        // here instead of getting a default alpha. For example, 80000000 becomes #80000000, a
        // half-transparent black.
        if (bgARGB.length != "#00FFFFFF".length) {
            return
        }
        // A value of the right length with non-hex characters makes parseColor throw, and the
        // color is then left unchanged.
        val argb = try {
            Color.parseColor(bgARGB)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            return
        }
        webContainer.setWebViewBackgroundColor(argb)
    }
}
