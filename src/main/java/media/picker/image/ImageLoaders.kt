/*
 * Holds a global image loader slot, which is null until assigned, and creates load options for an
 * ImageView.
 */
package media.picker.image

import android.widget.ImageView
import com.ralsavex.module.media.store.picker.common.ImageLoadOptions

/**
 * 持有全局图片加载器并创建加载参数
 */
class ImageLoaders private constructor() {
    companion object {
        @JvmStatic
        fun createOptions(imageView: ImageView): ImageLoadOptions {
            return ImageLoadOptions(imageView, null)
        }

        @JvmField
        var imageLoader: ImageLoader? = null
    }
}
