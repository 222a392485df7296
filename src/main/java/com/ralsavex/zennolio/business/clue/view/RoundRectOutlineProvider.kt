/*
 * Gives a view a rounded-rectangle outline of fixed radius over its full current width and height.
 */
package com.ralsavex.zennolio.business.clue.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundRectOutlineProvider(private val radius: Float): ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
