/*
 * Dialog cancel listener that rethrows its stored throwable on the calling thread.
 */
package app.webview.download

import android.content.DialogInterface

class RethrowOnCancelListener(@JvmField val throwable: Throwable) :
    DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        throw throwable
    }
}
