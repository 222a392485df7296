/*
 * Gives a view a rounded-rectangle outline spanning its current width and height with a fixed
 * corner radius; null arguments are ignored.
 */
package app.image.util

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundRectOutlineProvider(private val radius: Float) : ViewOutlineProvider() {

    override fun getOutline(view: View?, outline: Outline?) {
        if (view == null || outline == null) {
            return
        }
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
