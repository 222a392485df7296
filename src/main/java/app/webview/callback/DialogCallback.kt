/*
 * Lets dialog code switch a loading state, set the title and attach button click listeners.
 */
package app.webview.callback

import android.view.View

interface DialogCallback {

    fun setLoading(loading: Boolean)

    fun setTitle(title: String?)

    fun setPositiveListener(listener: View.OnClickListener)

    fun setNegativeListener(listener: View.OnClickListener)

}
