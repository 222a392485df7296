/*
 * Runs a Weibo share inside a LifecycleProxyActivity host: start wraps the caller's activity in a
 * WeakReference and hands a new handler to the host, startShare throttles and dispatches the
 * message through the shared WeiboShareState API, and handleResult turns the SDK's result intent
 * into a ShareResult. After dispatch a five-second timer finishes the host unless onStart has set
 * started2 without a later onResume clearing it. The timer, started2, and WeiboShareState's
 * lastShareTime and weiboApi are the state these methods share.
 */
package share.weibo

import android.app.Activity
import android.content.Intent
import app.share2.ShareCallback
import app.share.activity.ShareActivityHandler
import app.share.activity.ShareActivityHandler.ShareResult
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.sina.weibo.sdk.common.UiError
import com.sina.weibo.sdk.share.WbShareCallback
import com.ralsavex.module.share.ShareException
import com.ralsavex.module.share.proxy.LifecycleProxyActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class WeiboShareDelegate(
    originActivity: WeakReference<Activity?>,
    private val message: WeiboMultiMessage,
    callback: ShareCallback
) :
    ShareActivityHandler(originActivity, callback) {
    /**
     * Set true by onStart and cleared by onResume; the timeout reads it to decide whether to
     * finish the host.
     */
    internal var started2 = false
    /**
     * The pending timeout; at most one is kept because startTimeoutCheck cancels the previous one
     * before launching.
     */
    private var timeoutJob: Job? = null
    override fun onDestroy() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                24900,
                arrayOf<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) return
        // The timer runs in GlobalScope and outlives the host, so it is cancelled before the host
        // goes away.
        cancelTimeout()
        super.onDestroy()
    }

    override fun onResume(host: Activity) {
        if (PatchProxy.proxy(
                arrayOf<Any>(host),
                this,
                changeQuickRedirect,
                false,
                24899,
                arrayOf<Class<*>>(Activity::class.java),
                Void.TYPE
            ).isSupported
        ) return
        // Resuming ends the wait: the flag is cleared and any pending timeout cancelled.
        started2 = false
        cancelTimeout()
        super.onResume(host)
    }

    override fun onStart(host: Activity) {
        if (PatchProxy.proxy(
                arrayOf<Any>(host),
                this,
                changeQuickRedirect,
                false,
                24898,
                arrayOf<Class<*>>(Activity::class.java),
                Void.TYPE
            ).isSupported
        ) return
        // Marks that the host has started, which stops a timeout that fires before the next
        // onResume from finishing it.
        started2 = true
        super.onStart(host)
    }

    override fun handleResult(host: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(host, requestCode, resultCode, data),
                this,
                changeQuickRedirect,
                false,
                24904,
                arrayOf<Class<*>>(Activity::class.java, Integer.TYPE, Integer.TYPE, Intent::class.java),
                Void.TYPE
            ).isSupported
        ) return
        // Maps each SDK outcome to a ShareResult: code 1 on completion, 3 on cancel, and 2 with a
        // ShareException on error.
        val shareCallback = object : WbShareCallback {
            override fun onComplete() {
                if (PatchProxy.proxy(
                        arrayOfNulls<Any>(0),
                        this,
                        changeQuickRedirect,
                        false,
                        24907,
                        arrayOf<Class<*>>(),
                        Void.TYPE
                    ).isSupported
                ) return
                result = ShareResult(1)
            }

            override fun onCancel() {
                if (PatchProxy.proxy(
                        arrayOfNulls<Any>(0),
                        this,
                        changeQuickRedirect,
                        false,
                        24909,
                        arrayOf<Class<*>>(),
                        Void.TYPE
                    ).isSupported
                ) return
                result = ShareResult(3)
            }

            override fun onError(error: UiError) {
                if (PatchProxy.proxy(
                        arrayOf<Any>(error),
                        this,
                        changeQuickRedirect,
                        false,
                        24908,
                        arrayOf<Class<*>>(UiError::class.java),
                        Void.TYPE
                    ).isSupported
                ) return
                // A null or empty SDK message becomes "UNKNOWN", so the ShareException always has
                // text.
                var message = error.errorMessage
                if (message.isNullOrEmpty()) {
                    message = "UNKNOWN"
                }
                result = ShareResult(
                    2, ShareException(message)
                )
            }
        }
        // Unless PatchProxy reports the call handled for WeiboShareState, the result intent,
        // possibly null, goes to the stored API; if weiboApi is null nothing happens and result is
        // not assigned here.
        if (!PatchProxy.proxy(
                arrayOf<Any?>(data, shareCallback),
                WeiboShareState,
                WeiboShareState.changeQuickRedirect,
                false,
                24897,
                arrayOf<Class<*>>(Intent::class.java, WbShareCallback::class.java),
                Void.TYPE
            ).isSupported
        ) {
            WeiboShareState.weiboApi?.doResultIntent(data, shareCallback)
        }
    }

    override fun startShare(host: Activity) {
        if (PatchProxy.proxy(
                arrayOf<Any>(host),
                this,
                changeQuickRedirect,
                false,
                24903,
                arrayOf<Class<*>>(Activity::class.java),
                Void.TYPE
            ).isSupported
        ) return
        // Without an API the share fails at once with code 2 and the host is finished, so no
        // timeout is started.
        if (WeiboShareState.weiboApi == null) {
            result = ShareResult(2, ShareException("微博分享sdk未初始化"))
            // 显式finish当前Activity
            host.finish()
            return
        }
        // The 5000 ms window is inclusive: with lastShareTime at 10000, a call at 15000
        // (difference 5000) is rejected and one at 15001 is allowed.
        if (System.currentTimeMillis() - WeiboShareState.lastShareTime <= 5000L) {
            // 避免过于频繁
            result = ShareResult(2, ShareException("操作太过频繁，请稍后再试"))
            // 显式finish当前Activity
            host.finish()
            return
        }
        if (!PatchProxy.proxy(
                arrayOf<Any>(host, message),
                WeiboShareState,
                WeiboShareState.changeQuickRedirect,
                false,
                24896,
                arrayOf<Class<*>>(Activity::class.java, WeiboMultiMessage::class.java),
                Void.TYPE
            ).isSupported
        ) {
            // The timestamp is recorded just before dispatch, so only a share that reaches
            // shareMessage opens a new throttle window.
            WeiboShareState.lastShareTime = System.currentTimeMillis()
            WeiboShareState.weiboApi?.shareMessage(host, message, true)
        }
        // Runs whether or not the dispatch branch above executed.
        startTimeoutCheck(host)
    }

    private fun startTimeoutCheck(host: Activity) {
        if (PatchProxy.proxy(
                arrayOf<Any>(host),
                this,
                changeQuickRedirect,
                false,
                24901,
                arrayOf<Class<*>>(Activity::class.java),
                Void.TYPE
            ).isSupported
        ) return
        // Cancelling first keeps a repeated startShare from leaving two timers that could both
        // finish the host.
        cancelTimeout()
        // 超时后仍停留在当前页面则结束
        timeoutJob = GlobalScope.launch(Dispatchers.Main) {
            // On the main thread, after 5000 ms the host is finished only if started2 is false,
            // meaning no onStart has been seen since creation or the last onResume.
            delay(5000L)
            if (!started2) {
                host.finish()
            }
        }
    }

    private fun cancelTimeout() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                24902,
                arrayOf<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) return
        // Only an active job is cancelled; the field is cleared in every case, so a call with no
        // pending timer just leaves it null.
        if (timeoutJob != null && timeoutJob?.isActive == true) {
            timeoutJob?.cancel()
        }
        timeoutJob = null
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun start(activity: Activity, message: WeiboMultiMessage, callback: ShareCallback) {
            if (PatchProxy.proxy(
                    arrayOf<Any>(activity, message, callback),
                    this,
                    changeQuickRedirect,
                    false,
                    24906,
                    arrayOf<Class<*>>(Activity::class.java, WeiboMultiMessage::class.java, ShareCallback::class.java),
                    Void.TYPE
                ).isSupported
            ) return
            // The handler keeps the caller's activity only through a WeakReference; the handler
            // itself is handed to LifecycleProxyActivity.
            LifecycleProxyActivity.start(
                activity,
                WeiboShareDelegate(WeakReference(activity), message, callback)
            )
        }

        /**
         * send and share are aliases that forward their arguments unchanged to start.
         */
        fun send(activity: Activity, message: WeiboMultiMessage, callback: ShareCallback) = start(activity, message, callback)

        fun share(activity: Activity, message: WeiboMultiMessage, callback: ShareCallback) = start(activity, message, callback)
    }
}
