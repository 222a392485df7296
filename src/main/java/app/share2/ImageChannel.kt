/*
 * Share channel carrying one image; validation fails, via onError, while no image is set.
 */
package app.share2

import app.share.image.ShareImage
import com.ralsavex.module.share.ShareException

/**
 * 图片渠道
 */
abstract class ImageChannel: ShareChannel() {
    var image: ShareImage? = null
        private set
    var remark: String? = null

    override fun validate(callback: ShareCallback) : Boolean {
        return if (image == null) {
            callback.onError(ShareException("图片不能为空"))
            false
        } else true
    }

    fun setImage(image: ShareImage?) : ImageChannel {
        this.image = image
        // The reporter gets the image source only when it is a String; any other source type
        // reports null.
        channelReporter.image = image?.source as? String
        return this
    }
}
