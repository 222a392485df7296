/*
 * Sizes a drawee view to its loaded image. setImageURI builds a pipeline controller that carries
 * imageListener, and applyImageInfo copies the image's width and height into the existing layout
 * params and sets the matching aspect ratio. The listener is created once with this view and
 * shared by every controller the view builds. Subclasses override applyImageInfo to change how the
 * size is applied.
 */
package com.ralsavex.uilib.image

import android.content.Context
import android.net.Uri
import android.util.AttributeSet

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.drawee.controller.ControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import app.image.fresco2.WrapContentDraweeListener

/**
 * Drawee view that sizes its layout to the loaded image.
 */
open class ZZWrapContentDraweeView : ZZSimpleDraweeView {
    /**
     * Built during construction around this view, and passed to every controller that setImageURI
     * builds.
     */
    @JvmField
    val imageListener: ControllerListener<ImageInfo> = WrapContentDraweeListener(this)

    constructor(context: Context?) : super(context) {}

    open fun applyImageInfo(imageInfo: ImageInfo?) {
        if (PatchProxy.proxy(arrayOf<Any?>(imageInfo), this, changeQuickRedirect, false, 29990, arrayOf<Class<*>?>(ImageInfo::class.java), Void.TYPE).isSupported) {
            return
        }
        if (imageInfo != null) {
            // Writes into the current layout params object, so the view must already have layout
            // params; a 300 by 150 image sets 300 by 150 pixels and a ratio of 2.0.
            getLayoutParams().width = imageInfo.width
            getLayoutParams().height = imageInfo.height
            setAspectRatio(imageInfo.width.toFloat() / imageInfo.height)
        }
    }

    override fun setImageURI(uri: Uri?, callerContext: Any?) {
        if (PatchProxy.proxy(arrayOf<Any?>(uri, callerContext), this, changeQuickRedirect, false, 29989, arrayOf<Class<*>?>(Uri::class.java, Any::class.java), Void.TYPE).isSupported) {
            return
        }
        // Passing the current controller as the old one lets the builder reuse it, and autoplay
        // starts animated images when they load.
        val controller = (getControllerBuilder() as PipelineDraweeControllerBuilder)
                .setControllerListener(imageListener)
                .setCallerContext(callerContext)
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .setOldController(getController())
                .build()
        // Installing the controller starts the load, and the listener then receives the image
        // info.
        setController(controller)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {}

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
