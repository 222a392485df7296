/*
 * Anonymous QQ session share that turns the generic share data into a call on a concrete QQ
 * channel, chosen by type. "img" builds an image channel from data.imgUrl. "link" builds a link
 * channel from the title, content, image, jump URL and the autoToTinyUrl flag. Any other type is
 * reported and answered with an error.
 */
package app.share.qq.channel

import android.app.Activity
import app.share.image.ShareImage
import app.share2.ShareCallback
import app.share2.ShareChannelFactory
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.share.ShareReport
import com.ralsavex.module.share.channel.IAnonymousShare
import com.ralsavex.module.share.platform.qq.channel.QQImageChannel
import com.ralsavex.module.share.platform.qq.channel.QQLinkChannel
import com.ralsavex.module.share.notifyError
import share.qq.channels.QQChannels

class QqSessionShare : IAnonymousShare() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    public override fun share(activity: Activity, callback: ShareCallback) {
        if (PatchProxy.proxy(arrayOf<Any>(activity, callback), this, changeQuickRedirect, false, 24781, arrayOf<Class<*>>(Activity::class.java, ShareCallback::class.java), Void.TYPE).isSupported) {
            return
        }
        // The casts assume ShareChannelFactory.create returns that exact channel class for each
        // key. A mismatch throws ClassCastException instead of reaching the callback.
        when (type) {
            "img" -> (ShareChannelFactory.create(QQChannels.qqImage) as QQImageChannel).setImage(ShareImage.fromUrl(data.imgUrl)).share(activity, callback)
            "link" -> (ShareChannelFactory.create(QQChannels.qqLink) as QQLinkChannel).setTitle(data.title).setContent(data.content).setImage(ShareImage.fromUrl(data.imgUrl)).setUrl(data.jumpUrl, data.autoToTinyUrl()).share(activity, callback)
            else -> {
                // The unsupported type is reported under the "qq-session" key before the callback
                // hears of it.
                ShareReport.report("qq-session", type, data)
                notifyError(callback, UnSupportShareTypeException("不支持该分享类型：$type"))
            }
        }
    }
}
