/*
 * Moves the WebView back past history entries marked as replaced or as skippable, and closes the
 * page when no usable entry remains.
 */
package app.webview.download

import android.webkit.WebView
import jsbridge.ability.JsContainerHost
import jsbridge.ability.hostActivity

object BackNavigationGuard {

    fun handleBack(host: JsContainerHost, webView: WebView) {
        val history = webView.copyBackForwardList()
        val currentIndex = history.currentIndex
        var goBackIndex = currentIndex - 1

        var currentItem = history.getItemAtIndex(currentIndex)
        var currentUrl = currentItem?.url.orEmpty()

        // This skips replaced entries and the entry beneath them. If current index 3 is replaced
        // and index 2 is plain, the loop ends with a target of index 1.
        while (currentUrl.isNotEmpty() && currentUrl.contains("isReplaced=1")) {
            currentUrl = history.getItemAtIndex(goBackIndex)?.url.orEmpty()
            goBackIndex -= 1
        }

        while (goBackIndex >= 0) {
            val url = history.getItemAtIndex(goBackIndex)?.url.orEmpty()
            if (url.isNotEmpty() && (url.contains("isGoBack=1") || url.startsWith("data:text/html"))) {
                // A skippable entry at index 0 closes the page.
                if (goBackIndex == 0 && host.hostActivity != null) {
                    host.closeWebPage()
                    return
                }
                goBackIndex -= 1
                continue
            }
            break
        }

        if (goBackIndex < 0) {
            host.closeWebPage()
            return
        }

        // The step is negative: from current index 3 to target 1 goes back 2.
        webView.goBackOrForward(-currentIndex + goBackIndex)
    }
}
