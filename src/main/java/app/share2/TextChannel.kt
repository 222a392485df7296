/*
 * Text-only share channel; validation rejects null or empty text through onError.
 */
package app.share2

import com.ralsavex.module.share.ShareException

/**
 * 文本渠道
 */
abstract class TextChannel : ShareChannel() {
    var text: String? = null
        private set
    /**
     * content is neither validated nor reported; only text is copied to the reporter, as its
     * content.
     */
    var content: String? = null

    override fun validate(callback: ShareCallback) : Boolean {
        return if (text.isNullOrEmpty()) {
            callback.onError(ShareException("文本不能为空"))
            false
        } else true
    }

    fun setText(text: String?) : TextChannel {
        this.text = text
        channelReporter.content = text
        return this
    }
}
