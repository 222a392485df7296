/*
 * Sends one WeChat share request from inside a proxy activity and keeps the task registered under
 * a transaction id. share wraps the calling activity in a weak reference and hands a new task to
 * LifecycleProxyActivity.launch. startShare then maps the scene name, trims the message, builds
 * the id, sends the request and, on success, stores the task in WeChatShare.proxies(). onCreate
 * removes an entry left by an earlier startShare. Each method first asks PatchProxy whether a
 * patch handles the call, and returns early if one does.
 */
package app.share.wechat

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import app.share2.ShareCallback
import app.share.activity.ShareActivityHandler
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.ralsavex.module.share.ShareException
import com.ralsavex.module.share.channel.IAnonymousShare
import com.ralsavex.module.share.platform.wechat.WeChatShare
import com.ralsavex.module.share.proxy.LifecycleProxyActivity
import java.lang.ref.WeakReference

class WeChatShareTask(
	originActivity: WeakReference<Activity>,
	private val shareScene: String,
	private val shareTransactionPrefix: String,
	private val shareMessage: WXMediaMessage,
	callback: ShareCallback
) : ShareActivityHandler(
	originActivity,
	callback
) {
	/**
	 * Id of the request sent by startShare, null until then; it is the key for this task in
	 * WeChatShare.proxies().
	 */
	private var transaction: String? = null

	@Suppress("NAME_SHADOWING")
	override fun onCreate(activity: Activity) {
		if (PatchProxy.proxy(
				arrayOf<Any>(activity),
				this,
				changeQuickRedirect,
				false,
				24843,
				arrayOf<Class<*>>(Activity::class.java),
				Void.TYPE
			).isSupported
		) {
			return
		}
		super.onCreate(activity)
		val transaction = transaction
		if (transaction != null) {
			val weChatShare = WeChatShare
			if (!PatchProxy.proxy(
					arrayOf<Any>(transaction),
					weChatShare,
					WeChatShare.changeQuickRedirect,
					false,
					24837,
					arrayOf<Class<*>>(String::class.java),
					Void.TYPE
				).isSupported
			) {
				// Drops the entry an earlier startShare stored, so the map no longer holds this
				// task under the old id; with no earlier send nothing is removed.
				weChatShare.proxies().remove(
					transaction
				)
			}
		}
	}

	override fun startShare(activity: Activity) {
		if (PatchProxy.proxy(
				arrayOf<Any>(activity),
				this,
				changeQuickRedirect,
				false,
				24840,
				arrayOf<Class<*>>(Activity::class.java),
				Void.TYPE
			).isSupported
		) {
			return
		}
		val weChatShare = WeChatShare
		val sceneResult = PatchProxy.proxy(
			arrayOf<Any>(shareScene),
			weChatShare,
			WeChatShare.changeQuickRedirect,
			false,
			24831,
			arrayOf<Class<*>>(String::class.java),
			Int::class.javaObjectType
		)
		// WeChat scene for the share scene name: 0 = session, 1 = timeline
		val with: Int? = if (sceneResult.isSupported) {
			sceneResult.result as Int?
		} else {
			// Matching is exact and case-sensitive, so "Weixin-Session" gives null and ends the
			// share below.
			when (shareScene) {
				"weixin-session" -> 0
				"weixin-timeline" -> 1
				else -> null
			}
		}
		// An unknown scene fails before the message is changed or anything is sent, and finishing
		// the activity ends the flow.
		if (with == null) {
			result = ShareActivityHandler.ShareResult(
				2,
				IAnonymousShare.UnSupportShareChannelException(
					"不支持该分享通道:${shareScene}"
				)
			)
			activity.finish()
			return
		}
		// Fields are cut in place on the caller's message object: a 600-character title becomes
		// its first 511 characters, while a 511-character title is kept. Description and text use
		// 1024 and 1023 the same way.
		val title = shareMessage.title
		if (!title.isNullOrEmpty() && title.length >= 512) {
			shareMessage.title = title.substring(0, 511)
		}
		val description = shareMessage.description
		if (!description.isNullOrEmpty() && description.length >= 1024) {
			shareMessage.description = description.substring(0, 1023)
		}
		// Only a WXTextObject payload is trimmed; any other media object gives null text and is
		// skipped.
		val text = (shareMessage.mediaObject as? WXTextObject)?.text
		if (!text.isNullOrEmpty() && text.length >= 1024) {
			(shareMessage.mediaObject as? WXTextObject)?.text = text.substring(0, 1023)
		}
		val transactionResult = PatchProxy.proxy(
			arrayOf<Any>(shareTransactionPrefix),
			weChatShare,
			WeChatShare.changeQuickRedirect,
			false,
			24832,
			arrayOf<Class<*>>(String::class.java),
			String::class.java
		)
		// Example: prefix "share_" and 123456789 ns since boot give "share_123456789_nsm"; the
		// boot clock is not moved by wall-clock changes.
		transaction = if (transactionResult.isSupported) {
			transactionResult.result as String?
		} else {
			shareTransactionPrefix + SystemClock.elapsedRealtimeNanos() + "_nsm"
		}
		val resp = SendMessageToWX.Req()
		resp.transaction = transaction
		resp.message = shareMessage
		resp.scene = with
		val sendResult = PatchProxy.proxy(
			arrayOf<Any>(resp),
			weChatShare,
			WeChatShare.changeQuickRedirect,
			false,
			24833,
			arrayOf<Class<*>>(SendMessageToWX.Req::class.java),
			java.lang.Boolean.TYPE
		)
		val sent: Boolean = if (sendResult.isSupported) {
			sendResult.result as Boolean
		} else {
			// Register the app with WeChat once before the first request
			if (!PatchProxy.proxy(
					arrayOfNulls<Any>(0),
					weChatShare,
					WeChatShare.changeQuickRedirect,
					false,
					24825,
					arrayOfNulls<Class<*>>(0),
					Void.TYPE
				).isSupported && WeChatShare.needRegister.compareAndSet(true, false)
			) {
				WeChatShare.api?.registerApp(WeChatShare.appId)
			}
			// With no api instance nothing is sent and sent is false, which leads to the failure
			// path below.
			WeChatShare.api?.sendReq(resp) ?: false
		}
		if (!sent) {
			result = ShareActivityHandler.ShareResult(
				2,
				ShareException(
					"调起微信分享失败"
				)
			)
			activity.finish()
			return
		}
		val pendingTransaction = transaction!!
		if (!PatchProxy.proxy(
				arrayOf<Any>(pendingTransaction, this),
				weChatShare,
				WeChatShare.changeQuickRedirect,
				false,
				24836,
				arrayOf<Class<*>>(String::class.java, WeChatShareTask::class.java),
				Void.TYPE
			).isSupported
		) {
			// The task is stored only after a successful send, so failed attempts leave no entry;
			// on success the activity is left open, unlike the two failure paths.
			weChatShare.proxies().put(
				pendingTransaction, this
			)
		}
	}

	/**
	 * Activity results are not read here; without a patch the method returns with no effect.
	 */
	override fun handleResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
		if (PatchProxy.proxy(
				arrayOf<Any?>(
					activity,
					Integer.valueOf(
						requestCode
					),
					Integer.valueOf(
						resultCode
					),
					data
				),
				this,
				changeQuickRedirect,
				false,
				24841,
				arrayOf<Class<*>>(
					Activity::class.java,
					Integer.TYPE,
					Integer.TYPE,
					Intent::class.java
				),
				Void.TYPE
			).isSupported
		) {
			return
		}
	}

	companion object {
		/**
		 * Null unless a patch is installed; PatchProxy then routes the methods of this class
		 * through it.
		 */
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null

		/**
		 * The task holds the activity only weakly, so it does not keep that activity alive on its
		 * own.
		 */
		fun share(
			activity: Activity,
			shareScene: String,
			shareTransactionPrefix: String,
			shareMessage: WXMediaMessage,
			callback: ShareCallback
		) {
			if (PatchProxy.proxy(
					arrayOf<Any>(
						activity,
						shareScene,
						shareTransactionPrefix,
						shareMessage,
						callback
					),
					this,
					changeQuickRedirect,
					false,
					24844,
					arrayOf<Class<*>>(
						Activity::class.java,
						String::class.java,
						String::class.java,
						WXMediaMessage::class.java,
						ShareCallback::class.java
					),
					Void.TYPE
				).isSupported
			) {
				return
			}
			LifecycleProxyActivity.launch(
				activity,  WeChatShareTask(
					WeakReference(
						activity
					),  shareScene, shareTransactionPrefix,  shareMessage,  callback
				)
			)
		}
	}
}
