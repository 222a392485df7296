/*
 * Runnable that stores a view's current width and height in the shared KitGlobals screen size.
 */
package app.kit.viewmanager

import android.view.View
import app.welsatix.KitGlobals

class ViewSizeUpdater(private val view: View) : Runnable {
    override fun run() {
        KitGlobals.screenSize.set(view.width, view.height)
    }
}
