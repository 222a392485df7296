/*
 * Click listener that copies its text to the clipboard as unlabeled plain text, shows a short
 * toast on the activity, then dismisses the dialog.
 */
package i.d0.i.f0.b.e.dialog

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.Toast

class CopyTextClickListener(
    private val  dialog: Dialog,
    private val text: String,
    private val  activity: Activity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        runCatching {
            val manager = dialog.context.getSystemService("clipboard") as? ClipboardManager
            manager?.setPrimaryClip(ClipData.newPlainText(null, text))
            Toast.makeText(activity, "\u590d\u5236\u6210\u529f", Toast.LENGTH_SHORT).show()
        }
        // Placed outside runCatching, so the dialog still closes if copying or the toast throws.
        dialog.dismiss()
    }

}
