package app.core.main.lib.util

import com.facebook.drawee.view.SimpleDraweeView

/**
 * Shows the image of a URL in a drawee view (as lib.common.ui.image.ImageUtil.load does).
 */
object ImageUtil {

    @JvmStatic
    fun setImageUrl(view: SimpleDraweeView?, url: String?) {
        if (view == null) return
        lib.common.ui.image.ImageUtil.load(view, url)
    }
}
