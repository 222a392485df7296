/*
 * Dialog button listener that reports the click, then throws its stored throwable.
 */
package app.webview.download

import android.content.DialogInterface
import com.ralsavex.autotrack.sdk.AutoTrackClick

class RethrowOnClickListener(@JvmField val throwable: Throwable) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Tracking must run first, because the throw ends the method.
        AutoTrackClick.autoTrackDialogOnClick(dialog, which)
        throw throwable
    }
}
