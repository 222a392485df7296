package app.core.club.common.util

import android.widget.ImageView
import app.util2.ImageLoader

/**
 * Loads the image at [url] into this view (nothing is loaded for a null or empty url).
 */
fun ImageView.loadImage(url: String?) {
    ImageLoader.loadImage(this, url)
}
