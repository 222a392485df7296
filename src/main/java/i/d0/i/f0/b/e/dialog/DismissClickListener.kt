/*
 * Click listener whose only action is dismissing the given dialog.
 */
package i.d0.i.f0.b.e.dialog

import android.app.Dialog
import android.view.View

class DismissClickListener (private val  dialog: Dialog): View.OnClickListener{
    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
