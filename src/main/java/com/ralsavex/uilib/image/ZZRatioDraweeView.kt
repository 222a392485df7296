/*
 * Sets the view's aspect ratio from the loaded image's width over height, and unlike the parent's
 * applyImageInfo it leaves the layout width and height untouched. It inherits setImageURI, so its
 * controllers still carry the parent's imageListener.
 */
package com.ralsavex.uilib.image

import android.content.Context
import android.util.AttributeSet

import com.facebook.imagepipeline.image.ImageInfo
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Drawee view whose aspect ratio follows the width and height of the loaded image.
 */
class ZZRatioDraweeView : ZZWrapContentDraweeView {
    constructor(content: Context) : super(content) {}

    override fun applyImageInfo(imageInfo: ImageInfo?) {
        if (PatchProxy.proxy(arrayOf<Any?>(imageInfo), this, changeQuickRedirect, false, 29965, arrayOf<Class<*>?>(ImageInfo::class.java), Void.TYPE).isSupported) {
            return
        }
        if (imageInfo != null) {
            // For example, a 400 by 200 image gives a ratio of 2.0, while null info changes
            // nothing.
            setAspectRatio(imageInfo.width.toFloat() / imageInfo.height)
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {}

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
