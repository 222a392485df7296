/*
 * Shares an anonymous payload to the WeChat timeline, choosing a channel from type and filling it
 * from data. The link, img and text branches each build their channel through ShareChannelFactory,
 * call share and return. There is no miniProgram branch, so that type takes the unsupported path
 * like any other unknown type.
 */
package app.share.wechat.anonymous

import android.app.Activity
import app.share2.ShareCallback
import app.share2.ShareChannelFactory
import app.share.image.ShareImage
import share.wechat.channels.WeChatTimelineChannels
import share.wechat.check.WeChatShareDelegate
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.share.ShareReport
import com.ralsavex.module.share.channel.IAnonymousShare
import com.ralsavex.module.share.notifyShareFailed
import com.ralsavex.module.share.platform.wechat.channel.WeChatImageChannel
import com.ralsavex.module.share.platform.wechat.channel.WeChatLinkChannel

internal class TimelineShare : IAnonymousShare() {
	override fun share(activity: Activity, callback: ShareCallback) {
		if (PatchProxy.proxy(
				arrayOf<Any?>(
					activity,
					callback
				),
				this,
				changeQuickRedirect,
				false,
				24848,
				arrayOf<Class<*>>(
					Activity::class.java,
					ShareCallback::class.java
				),
				Void.TYPE
			).isSupported
		) {
			return
		}
		// Same dispatch as the session share but with timeline channels; a cast throws if the
		// factory returns a different channel class.
		when (type) {
			"link" -> {
				(ShareChannelFactory.create(WeChatTimelineChannels.linkChannel) as WeChatLinkChannel).setTitle(data.title)
					.setContent(data.content)
					.setImage(ShareImage.fromUrl(
						data.imgUrl))
					.setUrl(data.jumpUrl, data.autoToTinyUrl()).share(
						activity, callback)
				return
			}
			"img" -> {
				(ShareChannelFactory.create(
					WeChatTimelineChannels.imageChannel) as WeChatImageChannel).setImage(ShareImage.fromUrl(
					data.imgUrl)).share(activity, callback)
				return
			}
			"text" -> {
				(ShareChannelFactory.create(
					WeChatTimelineChannels.textChannel) as WeChatShareDelegate).setText(data.text())
					.share(activity, callback)
				return
			}
		}
		// Logged under the timeline scene name; "miniProgram" also ends here before the callback
		// receives the failure.
		ShareReport.reportUnsupportedType(
			"weixin-timeline",
			type,
			data
		)
		notifyShareFailed(
			callback,
			IAnonymousShare.UnSupportShareTypeException(
				"不支持该分享类型：$type"
			)
		)
	}

	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}
}
