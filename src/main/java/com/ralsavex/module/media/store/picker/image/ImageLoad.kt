package com.ralsavex.module.media.store.picker.image

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.ralsavex.module.media.store.picker.common.ImageLoadOptions
import media.picker.image.ImageLoaders

/**
 * Starts an image request into this view: set uri and placeholder, then size(...).start().
 */
fun ImageView.load(): ImageRequest = ImageRequest(ImageLoaders.createOptions(this))

/**
 * Builder over [ImageLoadOptions]; start() hands it to the global image loader.
 */
class ImageRequest(val options: ImageLoadOptions) {

    var uri: Uri?
        get() = options.uri
        set(value) {
            options.uri = value
        }

    var placeholder: Drawable?
        get() = options.placeholder
        set(value) {
            options.placeholder = value
        }

    fun size(width: Int, height: Int): ImageRequest {
        options.setSize(width, height)
        return this
    }

    fun start() {
        options.load()
    }
}
