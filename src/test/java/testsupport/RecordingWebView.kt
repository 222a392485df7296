package testsupport

import android.webkit.ValueCallback
import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Robolectric's WebView that keeps every script the app evaluated in it (the bridge's answers to the
 * page's callbacks), not only the last; a test hosting a web page names it in @Config(shadows).
 */
@Implements(WebView::class)
class RecordingWebView : ShadowWebView() {

    @Implementation
    override fun evaluateJavascript(script: String?, callback: ValueCallback<String>?) {
        super.evaluateJavascript(script, callback)
        if (script != null) evaluated.add(script)
    }

    companion object {
        @JvmField
        val evaluated = CopyOnWriteArrayList<String>()
    }
}
