/*
 * Requests a redraw of a view on the next animation frame, from any thread.
 */
@file:JvmName("ViewInvalidator")

package app.ui.danmaku

import android.view.View

fun View.invalidateView() {
    postInvalidateOnAnimation()
}
