/*
 * Checks in order that the Weibo SDK has been initialized and that the Weibo app is installed. It
 * reports the first failure to the callback and returns false.
 */
package app.share.weibo.action

import android.app.Activity
import com.ralsavex.module.share.ShareException
import app.share2.ShareCallback
import share.weibo.WeiboShareState

internal object WeiboAvailabilityChecker {

	val instance: WeiboAvailabilityChecker
		get() = this

	fun checkAvailable(activity: Activity, callback: ShareCallback): Boolean {
		if (WeiboShareState.weiboApi == null) {
			callback.onError(ShareException("微博SDK未初始化"))
			return false
		}
		if (!WeiboShareState.isWeiboAppInstalled()) {
			callback.onError(ShareException("微博未安装，请安装后再试"))
			return false
		}
		return true
	}
}
