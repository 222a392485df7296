package app.util2

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

/**
 * Sizes an ImageView from the drawable loaded into it, for images shown at their own proportions.
 */
internal object DrawableSizeHelper {

    /**
     * Keeps the view's width and sets its height so that the view has the drawable's aspect ratio.
     * Nothing changes while the width or the drawable's size is still unknown.
     */
    fun applyAspectRatioFromDrawable(drawable: Drawable, imageView: ImageView) {
        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight
        val params = imageView.layoutParams ?: return
        if (drawableWidth <= 0 || drawableHeight <= 0) return
        val viewWidth = if (imageView.width > 0) imageView.width else params.width
        if (viewWidth <= 0) return
        params.height = viewWidth * drawableHeight / drawableWidth
        imageView.layoutParams = params
    }

    /**
     * Gives the view the drawable's own size. With [limitToParent] a drawable wider than the
     * parent is scaled down to the parent's width, keeping its aspect ratio.
     */
    fun adjustLayoutToDrawableSize(drawable: Drawable, imageView: ImageView, limitToParent: Boolean) {
        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight
        val params = imageView.layoutParams ?: return
        if (drawableWidth <= 0 || drawableHeight <= 0) return
        var width = drawableWidth
        var height = drawableHeight
        val parentWidth = (imageView.parent as? View)?.width ?: 0
        if (limitToParent && parentWidth in 1 until width) {
            height = parentWidth * height / width
            width = parentWidth
        }
        params.width = width
        params.height = height
        imageView.layoutParams = params
    }
}
