/*
 * Anonymous Qzone share that maps the generic share data onto a concrete Qzone channel, chosen by
 * type. "img" sends data.imgUrl through the Qzone image channel. "link" fills the Qzone link
 * channel with the title, content, image, jump URL and the autoToTinyUrl flag. Any other type is
 * reported and rejected.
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
import com.ralsavex.module.share.platform.qq.channel.QQZoneImageChannel
import com.ralsavex.module.share.platform.qq.channel.QQZoneLinkChannel
import com.ralsavex.module.share.notifyError
import share.qq.channels.QQZoneChannels

class QqZoneShare : IAnonymousShare() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    public override fun share(activity: Activity, callback: ShareCallback) {
        if (PatchProxy.proxy(arrayOf<Any>(activity, callback), this, changeQuickRedirect, false, 24784, arrayOf<Class<*>>(Activity::class.java, ShareCallback::class.java), Void.TYPE).isSupported) {
            return
        }
        // Each branch casts the factory result to the Qzone channel class for its key. A different
        // class throws ClassCastException rather than calling back.
        when (type) {
            "img" -> (ShareChannelFactory.create(QQZoneChannels.qqZoneImage) as QQZoneImageChannel).setImage(ShareImage.fromUrl(data.imgUrl)).share(activity, callback)
            "link" -> (ShareChannelFactory.create(QQZoneChannels.qqZoneLink) as QQZoneLinkChannel).setTitle(data.title).setContent(data.content).setImage(ShareImage.fromUrl(data.imgUrl)).setUrl(data.jumpUrl, data.autoToTinyUrl()).share(activity, callback)
            else -> {
                // Reported under "qq-zone" before the unsupported-type error is passed to the
                // callback through notifyError.
                ShareReport.report("qq-zone", type, data)
                notifyError(callback, UnSupportShareTypeException("不支持该分享类型：$type"))
            }
        }
    }
}
