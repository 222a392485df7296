/*
 * Routes an anonymous Weibo share by its type string to a concrete channel built by
 * ShareChannelFactory. It copies the matching fields from data onto that channel, such as text,
 * image URL, title, content and jump URL. It then starts the share with the caller's activity and
 * callback. Each matched branch returns right after share, so the fallback at the end runs only
 * for unknown types.
 */
package app.share.weibo.channel

import android.app.Activity
import app.share2.ShareCallback
import app.share2.ShareChannelFactory
import app.share.image.ShareImage
import app.share.weibo.action.WeiboTextAction
import share.weibo.channels.WeiboChannels
import com.ralsavex.module.share.ShareReport
import com.ralsavex.module.share.channel.IAnonymousShare
import com.ralsavex.module.share.platform.weibo.channel.WeiboImageChannel
import com.ralsavex.module.share.platform.weibo.channel.WeiboImageWithTextChannel
import com.ralsavex.module.share.platform.weibo.channel.WeiboLinkChannel
import com.ralsavex.module.share.totalFail

/**
 * Anonymous share for the "weibo" channel: picks a Weibo channel by type and forwards data fields
 * to it.
 */
class WeiboAnonymousShare : IAnonymousShare() {

    override fun share(activity: Activity, cb: ShareCallback) {
        // Each factory result is cast with as to the class that has the needed setters. A wrong
        // class throws ClassCastException here instead of reaching the callback.
        when (type) {
            "text" -> {
                (ShareChannelFactory.create(WeiboChannels.textChannel) as WeiboTextAction)
                    .setText(data.text())
                    .share(activity, cb)
                // Without this return, a handled text share would also fall through to the
                // unsupported-type report and fail the callback.
                return
            }
            "img" -> {
                (ShareChannelFactory.create(WeiboChannels.imageChannel) as WeiboImageChannel)
                    .setImage(ShareImage.fromUrl(data.imgUrl))
                    .share(activity, cb)
                return
            }
            "link" -> {
                (ShareChannelFactory.create(WeiboChannels.linkChannel) as WeiboLinkChannel)
                    .setTitle(data.title)
                    .setContent(data.content)
                    .setImage(ShareImage.fromUrl(data.imgUrl))
                    .setUrl(data.jumpUrl, data.autoToTinyUrl())
                    .share(activity, cb)
                // Link is the only branch that passes data.autoToTinyUrl() along with the jump
                // URL.
                return
            }
            "imgText" -> {
                (ShareChannelFactory.create(WeiboChannels.imageWithTextChannel) as WeiboImageWithTextChannel)
                    .setText(data.text())
                    .setImage(ShareImage.fromUrl(data.imgUrl))
                    .share(activity, cb)
                return
            }
            else -> {}
        }
        // Reached only when type matches none of "text", "img", "link", "imgText"; the report and
        // totalFail both run so the callback always hears back.
        ShareReport.reportUnsupportedType("weibo", type, data)
        totalFail(cb, IAnonymousShare.UnSupportShareTypeException("不支持该分享类型：${type}"))
    }
}
