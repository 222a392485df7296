/*
 * Gives a view an outline shaped as a rounded rectangle that covers its full current width and
 * height, with a fixed corner radius.
 */
package com.ralsavex.zennolio.business.selling.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundRectOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
