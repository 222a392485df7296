/*
 * Share channel accepting text, an image, or both, plus an optional title; setters also copy
 * values to the reporter.
 */
package app.share2

import app.share.image.ShareImage
import com.ralsavex.module.share.ShareException

/**
 * 分享渠道
 */
abstract class MixedChannel : ShareChannel() {
    var text: String? = null
        private set
    var image: ShareImage? = null
        private set
    var title: String? = null
        private set

    override fun validate(callback: ShareCallback) : Boolean {
        // Fails only when text is null or empty and image is null; e.g. empty text with an image
        // passes.
        return if (text.isNullOrEmpty() && image == null) {
            callback.onError(ShareException("图片和文本不能同时为空"))
            false
        } else true
    }

    fun setImage(image: ShareImage?) : MixedChannel {
        this.image = image
        channelReporter.image = image?.source as? String
        return this
    }

    fun setText(text: String?) : MixedChannel {
        this.text = text
        channelReporter.content = text
        return this
    }

    /**
     * Returns ShareChannel rather than MixedChannel, so chaining setImage or setText after it
     * needs a cast.
     */
    fun setTitle(title: String?) : ShareChannel {
        this.title = title
        channelReporter.title = title
        return this
    }
}
