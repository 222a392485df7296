/*
 * Loads an image into a plain ImageView through Fresco by keeping a DraweeHolder in a view tag.
 * Each load builds a static, single-frame request, then reuses or creates the holder. It swaps in
 * a new controller and shows the holder's top-level drawable in the view. An attach-state listener
 * forwards window attach and detach to the holder, so the image follows the view's lifecycle.
 */
package app.ui.ids2

import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.view.DraweeHolder
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.ralsavex.module.media.store.picker.common.ImageLoadOptions
import media.picker.image.ImageLoader

class FrescoImageLoader : ImageLoader {

    companion object {
        /**
         * Keeps one holder in step with its view's window attachment.
         */
        class DraweeHolderAttachListener(
            private val holder: DraweeHolder<*>,
        ) : View.OnAttachStateChangeListener {

            override fun onViewAttachedToWindow(v: View) {
                holder.onAttach();
            }

            override fun onViewDetachedFromWindow(v: View) {
                holder.onDetach();
            }
        }
    }

    override fun load(imageView: ImageView, options: ImageLoadOptions) {
        val decodeOptions = ImageDecodeOptions.newBuilder()
            .setDecodeAllFrames(false)
            .setForceStaticImage(true)
            .setDecodePreviewFrame(false)
            .build()
        // The request starts from Uri.EMPTY; the source is replaced only when options.uri is
        // non-null.
        val builder = ImageRequestBuilder.newBuilderWithSource(Uri.EMPTY)
            .setImageDecodeOptions(decodeOptions)
            .setLocalThumbnailPreviewsEnabled(false)
        // Resize options are set only when both width and height are present and positive. For
        // example, 200 by 0 sets none.
        options.width?.let {
            if (it > 0) {
                options.height?.let { height ->
                    if (height > 0) {
                        builder.setResizeOptions(ResizeOptions(it, height))
                    }
                }
            }
        }
        options.uri?.let {
            builder.setSource(it)
        }
        val request = builder.build()

        val mediaStoreDraweeHolderKey = ViewIds.media_store_fresco_drawee_holder

        // The placeholder and scale type are read only when a holder is first created for this
        // view. Later loads reuse the tagged holder with its original hierarchy.
        val draweeHolder = imageView.getTag(mediaStoreDraweeHolderKey) as? DraweeHolder<*> ?: kotlin.run {
            val placeholder = options.placeholder
            val hierarchyBuilder = GenericDraweeHierarchyBuilder.newInstance(imageView.context.resources)
            placeholder?.let { hierarchyBuilder.setFailureImage(it) }
            // Scale types with no branch here, such as MATRIX, leave the hierarchy's default scale
            // type in place.
            val scaleType = when(imageView.scaleType) {
                ImageView.ScaleType.FIT_XY -> ScalingUtils.ScaleType.FIT_XY
                ImageView.ScaleType.FIT_START -> ScalingUtils.ScaleType.FIT_START
                ImageView.ScaleType.FIT_CENTER -> ScalingUtils.ScaleType.FIT_CENTER
                ImageView.ScaleType.FIT_END -> ScalingUtils.ScaleType.FIT_END
                ImageView.ScaleType.CENTER -> ScalingUtils.ScaleType.CENTER
                ImageView.ScaleType.CENTER_INSIDE -> ScalingUtils.ScaleType.CENTER_INSIDE
                ImageView.ScaleType.CENTER_CROP -> ScalingUtils.ScaleType.CENTER_CROP
                else -> null
            }
            scaleType?.let {
                hierarchyBuilder.setActualImageScaleType(it)
            }
            DraweeHolder.create(hierarchyBuilder.build(), imageView.context)
        }

        // Passing the current controller lets Fresco reuse it for the new request where it can.
        val controller = Fresco.newDraweeControllerBuilder()
            .setOldController(draweeHolder.controller)
            .setAutoPlayAnimations(true)
            .setImageRequest(request)
            .build()
        draweeHolder.controller = controller

        // A holder created while the view is already attached would miss that attach, because the
        // listener only reacts to later changes.
        if (ViewCompat.isAttachedToWindow(imageView)) {
            draweeHolder.onAttach()
        }

        // The listener is added only when the holder is new to this view, so repeated loads on
        // one view keep a single listener for the same holder.
        if (imageView.getTag(mediaStoreDraweeHolderKey) !== draweeHolder) {
            imageView.addOnAttachStateChangeListener(DraweeHolderAttachListener(draweeHolder));
        }
        // The tag must be stored after the identity check above, so that the next load on this
        // view finds the same holder and adds no second listener.
        imageView.setTag(mediaStoreDraweeHolderKey, draweeHolder)
        // The view shows the holder's drawable, and the image appears in it once the request
        // completes.
        imageView.setImageDrawable(draweeHolder.topLevelDrawable);
    }
}
