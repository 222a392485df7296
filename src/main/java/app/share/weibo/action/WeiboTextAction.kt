/*
 * Shares plain text to Weibo. doShare wraps text in a TextObject inside a WeiboMultiMessage for
 * WeiboShareDelegate. checkActivity fails through the callback when the SDK is uninitialized or
 * the app is missing.
 */
package app.share.weibo.action

import android.app.Activity
import com.sina.weibo.sdk.api.TextObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import app.share2.ShareCallback
import app.share2.TextChannel
import share.weibo.WeiboShareDelegate

class WeiboTextAction : TextChannel() {

	override fun doShare(activity: Activity, callback: ShareCallback) {
		val mediaObject = WeiboMultiMessage()
		// 纯文本
		val textObject = TextObject()
		textObject.text = text
		mediaObject.textObject = textObject
		WeiboShareDelegate.share(activity, mediaObject, callback)
	}

	override fun checkActivity(activity: Activity, callback: ShareCallback): Boolean {
		return WeiboAvailabilityChecker.checkAvailable(activity, callback)
	}
}
