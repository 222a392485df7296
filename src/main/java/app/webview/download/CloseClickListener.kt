/*
 * Dialog click handler that closes the web page through its host.
 */
package app.webview.download

import app.webview.callback.DeprecatedWebHost
import app.webview.callback.DialogClickListener

class CloseClickListener(
    private val host: DeprecatedWebHost
) : DialogClickListener {
    override fun onClick() {
        host.closeWebPage()
    }
}
