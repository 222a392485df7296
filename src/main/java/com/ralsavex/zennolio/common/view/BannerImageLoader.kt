/*
 * Builds and fills the image views a banner shows. createImageView makes a full-size,
 * center-cropped drawee with a flat color on failure and optional rounded corners. displayImage
 * loads the image URL of an AdvertisementVo into that view.
 */
package com.ralsavex.zennolio.common.view

import android.content.Context
import android.view.ViewGroup
import app.image.fresco.RoundRectOutline
import app.util2.ImageUrlUtils
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ad.vo.AdvertisementVo
import com.ralsavex.zennolio.common.uilib.HTSimpleDraweeView
import com.ralsavex.zennolio.common.widget.banner.loader.ImageLoaderInterface

/**
 *
 * 首页图片滚动控件的加载器
 */
class BannerImageLoader constructor(private val cornerRadius: Float?) : ImageLoaderInterface<HTSimpleDraweeView> {

    override fun displayImage(context: Context?, path: Any?, imageView: HTSimpleDraweeView) {
        // Paths of other types, and null, are ignored and load nothing.
        when (path) {
            is AdvertisementVo -> {
                ImageUrlUtils.loadImage(imageView, path.imgUrl)
            }
        }
    }

    override fun createImageView(context: Context, path: Any?): HTSimpleDraweeView {
        val hierarchy = GenericDraweeHierarchyBuilder(context.resources)
            .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
            .setFailureImage(R.color.RGB_F6F6F6).build()
        val simpleDraweeView = HTSimpleDraweeView(context)
        simpleDraweeView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        simpleDraweeView.hierarchy = hierarchy
        // Rounding is done by clipping the view to an outline rather than in the drawee hierarchy;
        // a null or zero radius leaves square corners.
        if (cornerRadius != null && cornerRadius > 0) {
            simpleDraweeView.outlineProvider = RoundRectOutline(cornerRadius)
            simpleDraweeView.clipToOutline = true
        }
        return simpleDraweeView
    }
}
