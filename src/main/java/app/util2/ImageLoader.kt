/*
 * Loads images into an ImageView through Glide. A URL is loaded with center-crop and optional
 * rounded corners. If the URL is empty, or the request throws, the loader falls back to a drawable
 * resource. loadImageWithFade loads any model at its original size and attaches a listener that
 * resizes the view. The option builders produce the RequestOptions that the loaders share,
 * converting a corner radius given in dp into px.
 */
package app.util2

import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.base.util.ServiceRegistry
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

internal object ImageLoader {
    @JvmStatic
    @JvmOverloads
    fun loadImage(
        imageView: ImageView?,
        url: String? = null,
        resId: Int? = null,
        cornerRadius: Int? = null
    ) {
        // A null view means there is nothing to load into, so the call does nothing.
        if (imageView == null) return
        // Null and "" are both treated as "no URL", so the resource is shown instead, if one is
        // given.
        if (url.isNullOrEmpty()) {
            loadResourceImage(imageView, resId, cornerRadius)
            return
        }
        try {
            // With a resource id, it serves as the placeholder while the URL loads; without one,
            // the view keeps whatever it showed until the load finishes.
            if (resId != null) {
                Glide.with(imageView.context)
                    .asDrawable()
                    .load(url)
                    .apply(placeholderOptions(resId, cornerRadius))
                    .into(imageView)
            } else {
                Glide.with(imageView.context)
                    .asDrawable()
                    .load(url)
                    .apply(transformOptions(cornerRadius))
                    .into(imageView)
            }
        } catch (e: Exception) {
            // If building or starting the request throws, the resource is used instead; with a
            // null resId nothing is loaded.
            loadResourceImage(imageView, resId, cornerRadius)
        }
    }

    fun loadImageWithFade(
        imageView: ImageView?,
        url: Any?,
        useCrossFade: Boolean = false,
        @Suppress("UNUSED_PARAMETER") cornerRadius: Int? = null
    ) {
        if (imageView == null) return
        try {
            // Errors thrown here are swallowed, so the view is left as it was.
            Glide.with(imageView.context)
                .asDrawable()
                .load(url)
                // Load at the source's original size
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .listener(FadeInRequestListener(useCrossFade, imageView))
                .into(imageView)
        } catch (_: Exception) {
        }
    }

    fun placeholderOptions(@DrawableRes placeholderRes: Int, cornerRadius: Int?): RequestOptions {
        // Corners are rounded only for a positive radius, e.g. 8 becomes dpToPx(8) px after the
        // crop; null, 0 or a negative radius gives a plain center-crop.
        return if (cornerRadius != null && cornerRadius > 0) {
            RequestOptions()
                .transform(CenterCrop(), RoundedCorners(ServiceRegistry.platformHelper.dpToPx(cornerRadius)))
                .placeholder(placeholderRes)
        } else {
            RequestOptions()
                .transform(CenterCrop())
                .placeholder(placeholderRes)
        }
    }

    fun transformOptions(cornerRadius: Int?): RequestOptions {
        return if (cornerRadius != null && cornerRadius > 0) {
            RequestOptions()
                .transform(CenterCrop(), RoundedCorners(ServiceRegistry.platformHelper.dpToPx(cornerRadius)))
        } else {
            RequestOptions()
                .transform(CenterCrop())
        }
    }

    fun drawableOptions(placeholderRes: Int?): RequestOptions {
        return if (placeholderRes == null) {
            // Unlike the other builders, this fits the image inside the view with CenterInside
            // rather than cropping it.
            RequestOptions().transform(CenterInside())
        } else {
            RequestOptions().transform(CenterInside()).placeholder(placeholderRes)
        }
    }

    fun loadResourceImage(imageView: ImageView, placeholderRes: Int?, cornerRadius: Int?) {
        // With a null resource id nothing is requested, and the view keeps its current content.
        placeholderRes?.let { resId ->
            Glide.with(imageView.context)
                .load(resId)
                .apply(placeholderOptions(resId, cornerRadius))
                .into(imageView)
        }
    }
}
