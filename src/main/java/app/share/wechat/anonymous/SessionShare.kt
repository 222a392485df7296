/*
 * Shares an anonymous payload to a WeChat chat by choosing a channel from type and filling it from
 * data. Each known type (link, img, text, miniProgram) builds its channel through
 * ShareChannelFactory, sets fields, calls share with the same activity and callback, and returns.
 * Any other type is reported and the callback receives an UnSupportShareTypeException.
 */
package app.share.wechat.anonymous

import android.app.Activity
import app.share2.ShareCallback
import app.share2.ShareChannelFactory
import app.share.image.ShareImage
import share.wechat.channels.WeChatSessionChannels
import share.wechat.check.WeChatShareDelegate
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.share.ShareReport
import com.ralsavex.module.share.channel.IAnonymousShare
import com.ralsavex.module.share.notifyShareFailed
import com.ralsavex.module.share.platform.wechat.channel.WeChatImageChannel
import com.ralsavex.module.share.platform.wechat.channel.WeChatLinkChannel
import com.ralsavex.module.share.platform.wechat.channel.WeChatMiniAppChannel

internal class SessionShare : IAnonymousShare() {
	override fun share(activity: Activity, callback: ShareCallback) {
		if (PatchProxy.proxy(
				arrayOf<Any?>(
					activity,
					callback
				),
				this,
				changeQuickRedirect,
				false,
				24845,
				arrayOf<Class<*>>(
					Activity::class.java,
					ShareCallback::class.java
				),
				Void.TYPE
			).isSupported
		) {
			return
		}
		// Every branch returns after share, so only an unmatched type reaches the report below.
		// Each cast throws if the factory returns a different channel class.
		when (type) {
			"link" -> {
				(ShareChannelFactory.create(WeChatSessionChannels.linkChannel) as WeChatLinkChannel).setTitle(data.title).setContent(data.content).setImage(ShareImage.fromUrl(
					data.imgUrl)).setUrl(data.jumpUrl, data.autoToTinyUrl()).share(activity, callback)
				return
			}
			"img" -> {
				(ShareChannelFactory.create(
					WeChatSessionChannels.imageChannel) as WeChatImageChannel).setImage(ShareImage.fromUrl(
					data.imgUrl)).share(activity, callback)
				return
			}
			"text" -> {
				(ShareChannelFactory.create(
					WeChatSessionChannels.textChannel) as WeChatShareDelegate).setText(data.text())
					.share(activity, callback)
				return
			}
			"miniProgram" -> {
				val channel = (ShareChannelFactory.create(
					WeChatSessionChannels.miniAppChannel) as WeChatMiniAppChannel).setTitle(data.title)
					.setDescription(data.content)
					.setThumbnailGenerator(ShareImage.fromUrl(data.imgUrl))
				// With no miniProgram in data these three fields are set to null.
				channel.userName = data.miniProgram?.appId
				channel.miniProgramType = data.miniProgram?.type
				channel.path = data.miniProgram?.path
				val webpageChannel = channel.setWebpageUrl(data.jumpUrl)
				// True unless the value is exactly "0": "1", "0" and a missing miniProgram give
				// true, false and true.
				webpageChannel.withShareTicket =
					data.miniProgram?.withShareTicket != "0"
				// True only for exactly "1"; a missing miniProgram or "0" gives false.
				webpageChannel.disableForward =
					data.miniProgram?.disableForward == "1"
				webpageChannel.share(activity, callback)
				return
			}
		}
		// The unsupported type is logged under the session scene name before the caller is told of
		// the failure.
		ShareReport.reportUnsupportedType(
			"weixin-session",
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
