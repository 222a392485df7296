/*
 * Share channel for a link with optional title, content and image. Fluent setters store each value
 * and mirror it onto the channel reporter; linkFlag and extra are not reported.
 */
package app.share2

import app.share.image.ShareImage
import com.ralsavex.module.share.ShareException

/**
 * 图文链接渠道
 */
abstract class LinkChannel : ShareChannel() {
    var title: String? = null
        private set
    var content: String? = null
        private set
    var image: ShareImage? = null
        private set
    var url: String? = null
        private set
    var linkFlag = false
            private set
    var extra: String? = null

    /**
     * Only a null url fails, so an empty string passes validation.
     */
    override fun validate(callback: ShareCallback) : Boolean {
        return if (url == null) {
            callback.onError(ShareException("链接不能为空"))
            false
        } else true
    }

    /**
     * Like every setter here, this writes to channelReporter, so the channel must have been built
     * by ChannelCreator before any setter is called.
     */
    fun setContent(content: String?) : LinkChannel {
        this.content = content
        channelReporter.content = content
        return this
    }

    fun setImage(image: ShareImage?) : LinkChannel {
        this.image = image
        channelReporter.image = image?.source as? String
        return this
    }

    fun setTitle(title: String?) : LinkChannel {
        this.title = title
        channelReporter.title = title
        return this
    }

    /**
     * Open so subclasses can change how url and linkFlag are stored; both are always set together.
     */
    open fun setUrl(url: String?, linkFlag: Boolean) : LinkChannel {
        this.url = url
        channelReporter.url = url
        this.linkFlag = linkFlag
        return this
    }
}
