package com.ralsavex.uilib.dialog.module

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the horizontally scrolling product row of the luxury new comer dialog: a gap between
 * neighbouring products, none before the first or after the last.
 */
class LuxuryProductItemDecoration(private val spaceDp: Float = 8f) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position > 0) {
            outRect.left = (spaceDp * view.resources.displayMetrics.density).toInt()
        }
    }
}
