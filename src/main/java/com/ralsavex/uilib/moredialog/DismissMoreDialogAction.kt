/*
 * Lets callers close the more dialog by calling this as a function.
 */
package com.ralsavex.uilib.moredialog

class DismissMoreDialogAction(private val fragment: MoreDialogFragment) : () -> Unit {

    override fun invoke() {
        fragment.dismissAllowingStateLoss()
    }

}
