/*
 * Declares one callback that receives the clicked view as its argument.
 */
package app.peers.misc

import android.view.View

interface ViewClickListener {

    fun onClick(view: View)
}
