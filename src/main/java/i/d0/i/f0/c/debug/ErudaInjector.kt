/*
 * Loads the eruda in-page debugging console into a container's WebView by running a JavaScript
 * snippet there. ErudaPageListener calls inject after each page finishes loading. inject checks
 * the shared erudaEnabled flag first, so switching the flag off stops later injections but leaves
 * any console already on a page.
 */
package i.d0.i.f0.c.debug

import android.webkit.WebView
import com.ralsavex.module.webview.container.widget.WebContainerLayout
import app.welsatix.activity.SwitchConfig
import app.webview.delegate.WebViewClientStub

internal object ErudaInjector {
    /**
     * Set once from SwitchConfig when the object is first used. inject reads it on every call, so
     * a change only affects pages that finish loading later.
     */
    var erudaEnabled: Boolean = SwitchConfig.getBoolean("erudaSwitchEnable", true)

    // Injects the eruda console once a page has finished loading
    class ErudaPageListener(val layout: WebContainerLayout) : WebViewClientStub() {
        override fun onPageFinished(view: WebView?, url: String?) {
            inject(layout)
        }

    }

    fun inject(layout: WebContainerLayout) {
        if (!erudaEnabled) return
        try {
            // Hides an AMD loader while eruda loads, then restores it
            val erudaScript = """
                    (function () {
                        if (window.eruda) return;
                        var define;
                        if (window.define) {
                            define = window.define;
                            window.define = null;
                        }
                        var script = document.createElement('script'); 
                        script.src = '//cdn.jsdelivr.net/npm/eruda'; 
                        document.body.appendChild(script); 
                        script.onload = function () { 
                            eruda.init();
                            if (define) {
                                window.define = define;
                            }
                        }
                    })();
                """
            // If webView is null, nothing runs. Because the snippet returns early when
            // window.eruda exists, a second call on the same page does not add a second console.
            layout.webView?.evaluateJavascript(erudaScript) { }
        } catch (e: Throwable) {
            // injection failures are ignored
        }
    }

}
