/*
 * A Glide listener that, once a drawable has loaded, resizes the target ImageView to match it,
 * either from its aspect ratio or from its own size, and then lets Glide display the image as
 * usual.
 */
package app.util2

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class FadeInRequestListener(
    private val useCrossFade: Boolean,
    private val imageView: ImageView
) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // Returning false leaves Glide to run its normal failure handling, such as showing any
        // error drawable.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        if (useCrossFade) {
            DrawableSizeHelper.applyAspectRatioFromDrawable(resource, imageView)
        } else {
            DrawableSizeHelper.adjustLayoutToDrawableSize(resource, imageView, true)
        }
        // False means Glide still sets the resource into the target after the view has been
        // resized.
        return false
    }
}
