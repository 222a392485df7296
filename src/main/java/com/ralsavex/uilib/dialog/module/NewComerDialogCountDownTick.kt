/*
 * Passes each countdown value straight to the supplied tick callback.
 */
package com.ralsavex.uilib.dialog.module

internal class NewComerDialogCountDownTick(private val onTick: (Long) -> Unit) {

  suspend operator fun invoke(l: Long) {
    onTick.invoke(l)
  }

}
