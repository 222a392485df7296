/*
 * Dialog click handler that opens the store page for the system WebView package in a new task,
 * then closes the web page.
 */
package app.webview.download

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.webview.callback.DeprecatedWebHost
import app.webview.callback.DialogClickListener

class MarketInstallListener(
    private val activity: FragmentActivity,
    private val host: DeprecatedWebHost
) : DialogClickListener {
    override fun onClick() {
        val uri = Uri.parse("market://details?id=com.google.android.webview")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        // If no app handles the market URI, startActivity throws and this close is skipped.
        host.closeWebPage()
    }
}
