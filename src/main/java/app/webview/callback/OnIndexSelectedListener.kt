/*
 * Single-method callback that reports the index of the chosen dialog list item.
 */
package app.webview.callback

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
fun interface OnIndexSelectedListener {
    fun onIndexSelected(index: Int)
}
