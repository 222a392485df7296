/*
 * Reports a tap on a multi-choice dialog item by finding that item's row view in the dialog's list
 * and forwarding it to ZPMManager.handleViewClick.
 */
package app.zpm.track

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import app.zpm.base.listener.TrackingListener
import com.ralsavex.zpm.ZPMManager

class DialogListClickTracker : TrackingListener, DialogInterface.OnMultiChoiceClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int, isChecked: Boolean) {
        val listView = if (dialog is Dialog) {
            dialog
        } else {
            null
        }.let {
            when (it) {
                is androidx.appcompat.app.AlertDialog -> it.listView
                is AlertDialog -> it.listView
                else -> null
            }
        }
        // getChildAt counts only on-screen rows, so the item index is offset by
        // firstVisiblePosition: item 7 with item 5 at the top is child 2. An item scrolled off
        // screen gives null.
        ZPMManager.handleViewClick(listView?.getChildAt(which - listView.firstVisiblePosition))
    }
}
