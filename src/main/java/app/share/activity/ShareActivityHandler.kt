/*
 * Runs a middle Activity that launches a third-party share once, keeps its outcome in result and
 * reports it to the callback when destroyed. Subclasses implement startShare and handleResult. An
 * exception from either is stored as code 2 with the error, and the page then finishes. No
 * callback is made once the weakly held originating Activity has been collected.
 */
package app.share.activity

import android.app.Activity
import android.content.Intent
import androidx.annotation.RestrictTo
import com.ralsavex.module.share.ShareException
import app.share2.ShareCallback
import java.lang.ref.WeakReference

/**
 * 分享到第三方渠道时的中间页处理：拉起第三方分享，接收返回结果，并在结束时回调分享结果
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
abstract class ShareActivityHandler(
		originActivity: WeakReference<out Activity?>,
		callback: ShareCallback
) : ShareActivityListener() {
	// 防止重复拉起第三方
	private var started = false
	// 转发结果
	internal var result: ShareResult? = null
	// 触发转发的Activity
	private val activityRef = originActivity
	// 回调
	private var callback: ShareCallback = callback


	override fun onStart(activity: Activity) {
		super.onStart(activity)
		if (started) {
			// 已经拉起过第三方，直接关闭中间页
			activity.finish()
			return
		}
		// Set before startShare, so even a launch that throws is not retried when onStart runs
		// again.
		started = true
		try {
			startShare(activity)
		} catch (e: Throwable) {
			result = ShareResult(2, ShareException(e))
			activity.finish()
		}
	}

	override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, intent: Intent?) {
		super.onActivityResult(activity, requestCode, resultCode, intent)
		try {
			handleResult(activity, requestCode, resultCode, intent)
		} catch (e: Throwable) {
			result = ShareResult(2, ShareException(e))
		}
		// Finish on every path, so onDestroy reports whatever result was stored.
		activity.finish()

	}

	/**
	 * 被销毁时通知转发结果
	 */
	override fun onDestroy() {
		// 触发转发的Activity已被回收，不再回调
		if (activityRef.get() == null) return
		 // Codes 1 and null count as success, 3 as cancel and 2 as error; any other code triggers
		 // no callback.
		 when (result?.code) {
			 // 没有结果时按成功处理
			 null -> {
				 callback.onSuccess()
			 }
			 1 -> {
				 callback.onSuccess()
			 }
			 // 取消
			 3 -> {
				 callback.onCancel()
			 }
			 // 失败
			 2 -> {
				 callback.onError(result?.exception ?: ShareException("UNKNOWN"))
			 }
		}
	}


	protected abstract fun handleResult(activity: Activity, requestCode: Int, resultCode: Int, intent: Intent?)
	protected abstract fun startShare(activity: Activity)

	data class ShareResult constructor(val code: Int, val exception: ShareException? = null)
}
