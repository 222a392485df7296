/*
 * Hides the dialog's countdown text view; does nothing when that view is null.
 */
package com.ralsavex.uilib.dialog.module

import android.view.View

internal class NewComerDialogOnFinish(private val receiver: NewComerDialog) : () -> Unit {
  override fun invoke() {
    receiver.countDownTextView?.apply {
      visibility = View.GONE
    }
  }
}
