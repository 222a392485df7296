/*
 * Shares to Weibo as a super-group post. doShare packs text and content into one WeiboMultiMessage
 * and passes it to WeiboShareDelegate. checkActivity relies on the common Weibo availability
 * checks.
 */
package app.share.weibo.action

import android.app.Activity
import com.sina.weibo.sdk.api.SuperGroupObject
import com.sina.weibo.sdk.api.TextObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import app.share2.ShareCallback
import app.share2.TextChannel
import share.weibo.WeiboShareDelegate

class WeiboSuperGroupAction : TextChannel() {
	override fun doShare(activity: Activity, callback: ShareCallback) {
		val mediaObject = WeiboMultiMessage()
		// 超话内容数据
		val superGroupObject = SuperGroupObject()
		// content fills the super-group extension parameter, while text becomes the message's text
		// object.
		superGroupObject.sgExtParam = content
		val textObj = TextObject()
		textObj.text = text
		mediaObject.textObject = textObj
		mediaObject.superGroupObject = superGroupObject
		WeiboShareDelegate.share(activity, mediaObject, callback)
	}

	override fun checkActivity(activity: Activity, callback: ShareCallback): Boolean {
		return WeiboAvailabilityChecker.checkAvailable(activity, callback)
	}
}
