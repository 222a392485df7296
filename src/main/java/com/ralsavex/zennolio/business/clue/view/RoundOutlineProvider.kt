/*
 * Gives a view a rounded-rectangle outline, covering its current full size, with one fixed corner
 * radius.
 */
package com.ralsavex.zennolio.business.clue.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
