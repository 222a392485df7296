/*
 * Writes a seconds count into the dialog's countdown text as days, hours, minutes and seconds,
 * then the dialog's suffix; a null view is skipped.
 */
package com.ralsavex.uilib.dialog.module

internal class NewComerDialogOnTick(private val receiver: NewComerDialog) : (Long) -> Unit {
  override fun invoke(seconds: Long) {
    receiver.countDownTextView?.apply {
      val startText = receiver.countDownSuffix
      // For example, 90061 seconds gives 1 day, 1 hour, 1 minute and 1 second; hour wraps at 24,
      // so whole days are not counted twice.
      val day = seconds / 86400
      val hour = seconds / 3600 % 24
      val minute = seconds % 3600 / 60
      val second = seconds % 60
      text = if (day > 0L) {
        buildString {
          appendDialogTextAndChar(receiver, day, '天')
          appendDialogTextAndChar(receiver, hour, ':')
          appendDialogTextAndChar(receiver, minute, ':')
          appendDialogTextAndChar(receiver, second, ' ')
          append(startText)
        }
      } else {
        buildString {
          appendDialogTextAndChar(receiver, hour, ':')
          appendDialogTextAndChar(receiver, minute, ':')
          appendDialogTextAndChar(receiver, second, ' ')
          append(startText)
        }
      }
    }
  }
}
