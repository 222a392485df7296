/*
 * Runs the optional finish callback only when the countdown flow completed without an exception.
 */
package com.ralsavex.uilib.dialog.module

import kotlinx.coroutines.flow.FlowCollector

internal class NewComerDialogCountDownFinish(
  private val onFinish: (() -> Unit)?,
) {

  suspend operator fun invoke(collector: FlowCollector<Long>, e: Throwable?) {
    if (e == null) {
      onFinish?.invoke()
    }
  }

}
