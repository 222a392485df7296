package app.image.loader

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions

/**
 * Entry to the app's image loader, on Glide: with(context).newRequest().load(url).applyDefaults()
 * .into(view) loads a url into an ImageView with the loader's default options.
 */
object Glide {

    @JvmStatic
    fun with(context: Context): ImageLoader = ImageLoader(com.bumptech.glide.Glide.with(context))
}

/**
 * The loader bound to one context; each newRequest starts an empty request.
 */
class ImageLoader(private val manager: RequestManager) {

    fun newRequest(): ImageRequest = ImageRequest(manager)
}

/**
 * One image request: the source set by load, the options by applyDefaults, run by into.
 */
class ImageRequest(private val manager: RequestManager) {

    private var source: Any? = null
    private var options: RequestOptions? = null

    fun load(source: Any?): ImageRequest {
        this.source = source
        return this
    }

    /** Glide's default options: no placeholder, no transformation, the default caches. */
    fun applyDefaults(): ImageRequest {
        options = RequestOptions()
        return this
    }

    fun into(view: ImageView) {
        var builder: RequestBuilder<Drawable> = manager.load(source)
        options?.let { builder = builder.apply(it) }
        builder.into(view)
    }
}
