/*
 * Holds the settings for one image request: target view, source uri, optional size and optional
 * placeholder. The caller fills them in, then load passes the view and this object to the shared
 * ImageLoaders.imageLoader. setSize returns the same instance, so calls can be chained before
 * load.
 */
package com.ralsavex.module.media.store.picker.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import media.picker.image.ImageLoaders

/**
 * 图片加载参数
 * @param view 图片容器
 * @param context 当前容器的 [Context]
 */
class ImageLoadOptions(val view: ImageView?, context: Context?) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    var uri: Uri? = null
    /**
     * Width and height stay null until setSize sets both at once.
     */
    var width: Int? = null
    var height: Int? = null
    var placeholder: Drawable? = null

    fun setSize(width: Int, height: Int): ImageLoadOptions {
        val patchRedirect = changeQuickRedirect
        // If a patch reports isSupported, the patch supplies the returned instance and the fields
        // below are left unchanged.
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(width, height),
            this,
            patchRedirect,
            false,
            21894,
            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
            ImageLoadOptions::class.java
        )
        if (proxy.isSupported) {
            return proxy.result as ImageLoadOptions
        }
        this.width = width
        this.height = height
        return this
    }

    fun load() {
        val patchRedirect = changeQuickRedirect
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            patchRedirect,
            false,
            21895,
            arrayOf<Class<*>>(),
            Void.TYPE
        )
        if (proxy.isSupported) {
            return
        }
        // Nothing is loaded when view or ImageLoaders.imageLoader is null. The loader receives
        // this object, so it reads uri, size and placeholder from it.
        view?.let {
            ImageLoaders.imageLoader?.load(it, this)
        }
    }

    private var onLoadResult: (Bitmap?) -> Unit = {}
}
