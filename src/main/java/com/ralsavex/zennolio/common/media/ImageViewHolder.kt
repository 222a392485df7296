/*
 * Holds the zoomable image view and loading overlay for one image page, and sets both of the image
 * view's decoder factories when the holder is built.
 */
package com.ralsavex.zennolio.common.media

import android.graphics.Bitmap
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.davemorrissey.labs.subscaleview.decoder.CompatDecoderFactory
import com.davemorrissey.labs.subscaleview.decoder.SkiaImageDecoder
import com.davemorrissey.labs.subscaleview.decoder.SkiaImageRegionDecoder
import com.ralsavex.zennolio.R

import kotlin.jvm.JvmField

class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    val imageContent: SubsamplingScaleImageView = itemView.findViewById(R.id.img_content)
    @JvmField
    val loadingLayout: View = itemView.findViewById(R.id.layout_loading)


    init {
        // Full-image and tiled region decoding both use Skia decoders producing ARGB_8888 bitmaps,
        // set in init so they are in place before any image is loaded.
        imageContent.setBitmapDecoderFactory(CompatDecoderFactory(SkiaImageDecoder::class.java, Bitmap.Config.ARGB_8888))
        imageContent.setRegionDecoderFactory(CompatDecoderFactory(SkiaImageRegionDecoder::class.java, Bitmap.Config.ARGB_8888))
    }
}
