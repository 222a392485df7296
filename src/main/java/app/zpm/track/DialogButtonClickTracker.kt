/*
 * Turns a dialog button press into a view click by looking up the pressed button on the dialog and
 * forwarding it to ZPMManager.handleViewClick.
 */
package app.zpm.track

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import app.zpm.base.listener.TrackingListener
import com.ralsavex.zpm.ZPMManager

class DialogButtonClickTracker : TrackingListener, DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val view = if (dialog is Dialog) {
            dialog
        } else {
            null
        }.let {
            // Only AppCompat and framework AlertDialogs expose getButton, with which passed
            // straight to it; any other dialog yields null, which is still forwarded.
            when (it) {
                is androidx.appcompat.app.AlertDialog -> it.getButton(which)
                is AlertDialog -> it.getButton(which)
                else -> null
            }
        }
        ZPMManager.handleViewClick(view)
    }
}
