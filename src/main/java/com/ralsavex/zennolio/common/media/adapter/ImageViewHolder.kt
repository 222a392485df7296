/*
 * Holds the views of one image page in a RecyclerView: a zoomable, tiled image view and a loading
 * overlay, each found once when the holder is created. The init block sets the image view's
 * decoders, so each later bind reuses them.
 */
package com.ralsavex.zennolio.common.media.adapter

import android.graphics.Bitmap
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.davemorrissey.labs.subscaleview.decoder.CompatDecoderFactory
import com.davemorrissey.labs.subscaleview.decoder.SkiaImageDecoder
import com.davemorrissey.labs.subscaleview.decoder.SkiaImageRegionDecoder
import com.ralsavex.zennolio.R

class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @JvmField
    val imgContent: SubsamplingScaleImageView = itemView.findViewById(R.id.img_content)

    @JvmField
    val layoutLoading: View = itemView.findViewById(R.id.layout_loading)

    init {
        // Full-image and region (tile) decoding both use Skia with ARGB_8888, which gives 32-bit
        // colour bitmaps on both paths.
        imgContent.setBitmapDecoderFactory(CompatDecoderFactory(SkiaImageDecoder::class.java, Bitmap.Config.ARGB_8888));
        imgContent.setRegionDecoderFactory(CompatDecoderFactory(SkiaImageRegionDecoder::class.java, Bitmap.Config.ARGB_8888));
    }
}
