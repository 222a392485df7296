package i.d0.i.f0.c.debug

import android.webkit.WebView
import com.ralsavex.module.webview.container.widget.WebContainerLayout
import app.webview.delegate.WebViewClientStub

internal object UidDiffInjector {
    /**
     * Off by default; it has to be switched on before pages finish loading for injection to
     * happen.
     */
    var uidiffEnabled = false

    // Injects the UI diff tool once a page has finished loading
    class UidDiffPageListener(val layout: WebContainerLayout) : WebViewClientStub() {
        /**
         * Unlike eruda injection, the script has no already-loaded check, so every finished load
         * appends another script tag.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            inject(layout)
        }
    }

    fun inject(layout: WebContainerLayout) {
        if (!uidiffEnabled) return
        try {
            // The timestamp query parameter bypasses cached copies of the script
            val uidiffScript = """
                    (function () {
                        var script = document.createElement('script');
                        script.src='//s1.assets.example/common/open/js/uidiff_tool-beta.js?tt=${System.currentTimeMillis()}';
                        document.body.appendChild(script);
                        script.onload = function () {
                            console.log('uidiff_tool-beta.js loaded');
                        }
                    })();
                """
            // Does nothing when the container has no WebView, and the callback ignores the result.
            layout.webView?.evaluateJavascript(uidiffScript) { }
        } catch (e: Throwable) {
            // injection failures are ignored
        }
    }

}
