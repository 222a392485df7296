/*
 * Loads an image into an ImageView using the given options.
 */
package media.picker.image

import android.widget.ImageView
import com.ralsavex.module.media.store.picker.common.ImageLoadOptions

/**图片加载器的对外接口
 */
interface ImageLoader {
    fun load(view: ImageView, options: ImageLoadOptions)
}
