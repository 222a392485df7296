/*
 * Runs the same type dispatch as the plain Weibo share, but takes its channels from
 * WeiboSuperGroupChannels. Each branch also passes data.sgExtParam to its channel through a
 * different member: content for text, remark for image, extra for link and setSuperTitle for
 * image-with-text. The boot task registers this share under "weibo-superGroup".
 */
package app.share.weibo.channel

import android.app.Activity
import app.share2.ShareCallback
import app.share2.ShareChannelFactory
import app.share.image.ShareImage
import app.share.weibo.action.WeiboSuperGroupAction
import share.weibo.channels.WeiboSuperGroupChannels
import com.ralsavex.module.share.ShareReport
import com.ralsavex.module.share.channel.IAnonymousShare
import com.ralsavex.module.share.platform.weibo.channel.WeiboSgImageChannel
import com.ralsavex.module.share.platform.weibo.channel.WeiboSgImageWithTextChannel
import com.ralsavex.module.share.platform.weibo.channel.WeiboSgLinkChannel
import com.ralsavex.module.share.totalFail

/**
 * Description:微博超级话题匿名分享
 *
 */
class WeiboSgAnonymousShare : IAnonymousShare() {
    override fun share(activity: Activity, cb: ShareCallback) {
        // Each apply returns its receiver, so sgExtParam is set on the channel before the chained
        // setters and share run.
        when (type) {
            "text" -> {
                (ShareChannelFactory.create(WeiboSuperGroupChannels.textChannel) as WeiboSuperGroupAction)
                    .apply { content = data.sgExtParam }
                    .setText(data.text())
                    .share(activity, cb)
                // Each branch returns once share is started, so the unsupported-type failure below
                // never also fires for a handled type.
                return
            }
            "img" -> {
                (ShareChannelFactory.create(WeiboSuperGroupChannels.imageChannel) as WeiboSgImageChannel)
                    .apply { remark = data.sgExtParam }
                    .setImage(ShareImage.fromUrl(data.imgUrl))
                    .share(activity, cb)
                return
            }
            "link" -> {
                (ShareChannelFactory.create(WeiboSuperGroupChannels.linkChannel) as WeiboSgLinkChannel)
                    .apply { extra = data.sgExtParam }
                    .setTitle(data.title)
                    .setContent(data.content)
                    .setImage(ShareImage.fromUrl(data.imgUrl))
                    .setUrl(data.jumpUrl, data.autoToTinyUrl())
                    .share(activity, cb)
                return
            }
            "imgText" -> {
                (ShareChannelFactory.create(WeiboSuperGroupChannels.imageWithTextChannel) as WeiboSgImageWithTextChannel)
                    .setSuperTitle(data.sgExtParam)
                    .setText(data.text())
                    .setImage(ShareImage.fromUrl(data.imgUrl))
                    .share(activity, cb)
                return
            }
            else -> {}
        }
        // Unknown type is reported under "weibo" and fails the callback with
        // UnSupportShareTypeException.
        ShareReport.reportUnsupportedType("weibo", type, data)
        totalFail(cb, IAnonymousShare.UnSupportShareTypeException("不支持该分享类型：${type}"))
    }
}
