/*
 * Hands a QQ or Qzone share to the QQ SDK from inside LifecycleProxyActivity and turns the SDK's
 * listener callbacks into a ShareResult. start holds the caller's activity weakly, builds a
 * QqShareProxy with the share bundle and callback, and launches it. startShare chooses shareToQQ,
 * shareToQzone or publishToQzone from isQzone and the bundle. handleResult passes activity results
 * back through Tencent.onActivityResultData. Both create a ShareListener, which records the
 * outcome on this handler through setResult and then finishes the hosting activity. Every method
 * first consults its PatchProxy redirect and skips its body when the redirect supports the call.
 */
package share.qq

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.ralsavex.module.share.ShareException
import com.ralsavex.module.share.proxy.LifecycleProxyActivity
import app.share.activity.ShareActivityHandler
import app.share2.ShareCallback
import java.lang.ref.WeakReference

// Runs a QQ or Qzone share inside the lifecycle proxy activity.
// Result codes: 1 = completed, 2 = error, 3 = cancelled.
class QqShareProxy(
    originActivity: WeakReference<Activity>,
    @JvmField val isQzone: Boolean,
    @JvmField val bundle: Bundle,
    callback: ShareCallback
) : ShareActivityHandler(originActivity, callback) {

    /**
     * Binds one round of SDK callbacks to the hosting activity and this handler. A fresh instance
     * is made on each startShare or handleResult call, so outcomes from either path land on the
     * same handler.
     */
    class ShareListener(@JvmField val activity: Activity, @JvmField val shareProxy: QqShareProxy) : IUiListener {

        override fun onComplete(obj: Any?) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(obj),
                    this,
                    changeQuickRedirect,
                    false,
                    24769,
                    arrayOf<Class<*>>(Any::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            // The result is stored before finish is called, so it is already in place when the
            // hosting activity begins to close.
            QqShareProxy.setResult(shareProxy, ShareActivityHandler.ShareResult(1))
            activity.finish()
        }

        override fun onError(err: UiError?) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(err),
                    this,
                    changeQuickRedirect,
                    false,
                    24770,
                    arrayOf<Class<*>>(UiError::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            // Falls back to "UNKNOWN" when err is null or its message is null or empty. For
            // example, a UiError whose message is "" yields "UNKNOWN", while "timeout" is passed
            // through unchanged.
            val errorMessage =
                if ((if (err != null) (if (err.errorMessage != null) err.errorMessage.length else 0) else 0) != 0) err!!.errorMessage else "UNKNOWN"
            val proxy = shareProxy
            val e = ShareException(errorMessage)
            QqShareProxy.setResult(proxy, ShareActivityHandler.ShareResult(2, e))
            activity.finish()
        }

        override fun onCancel() {
            if (PatchProxy.proxy(
                    arrayOfNulls<Any>(0),
                    this,
                    changeQuickRedirect,
                    false,
                    24771,
                    arrayOfNulls<Class<*>>(0),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            QqShareProxy.setResult(shareProxy, ShareActivityHandler.ShareResult(3))
            activity.finish()
        }

        override fun onWarning(code: Int) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(code),
                    this,
                    changeQuickRedirect,
                    false,
                    24772,
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            // Only warning code -19 ends the share, as an error with a fixed message; any other
            // code is ignored, and the activity stays open with no result set.
            if (code == -19) {
                QqShareProxy.setResult(
                    shareProxy,
                    ShareActivityHandler.ShareResult(2, ShareException("请授权手Q访问分享的文件的读取权限!"))
                )
                activity.finish()
            }
        }

        /**
         * Redirect slot for ShareListener, kept separate from the outer class's own slot.
         */
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    override fun handleResult(activity: Activity, requestCode: Int, resultCode: Int, intent: Intent?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    activity,
                    Integer.valueOf(requestCode),
                    Integer.valueOf(resultCode),
                    intent
                ),
                this,
                changeQuickRedirect,
                false,
                24766,
                arrayOf<Class<*>>(
                    Activity::class.java,
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Intent::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val sdkHolder = QqSdkHolder
        val listener = ShareListener(activity, this)
        // The QqSdkHolder redirect gets the next chance to handle the result. Only when it does
        // not is the data forwarded to the SDK, which reports the outcome through the new
        // listener.
        if (!PatchProxy.proxy(
                arrayOf<Any?>(
                    Integer.valueOf(requestCode),
                    Integer.valueOf(resultCode),
                    intent,
                    listener
                ),
                sdkHolder,
                QqSdkHolder.changeQuickRedirect,
                false,
                24780,
                arrayOf<Class<*>>(
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Intent::class.java,
                    IUiListener::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            Tencent.onActivityResultData(requestCode, resultCode, intent, listener)
        }
    }

    override fun startShare(activity: Activity) {
        if (PatchProxy.proxy(
                arrayOf<Activity>(activity),
                this,
                changeQuickRedirect,
                false,
                24765,
                arrayOf<Class<*>>(Activity::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The Qzone and QQ branches mirror each other but use different QqSdkHolder redirect ids
        // (24779 and 24778), so each can be intercepted on its own.
        if (isQzone) {
            val sdkHolder = QqSdkHolder
            val bundle = this.bundle
            val listener = ShareListener(activity, this)
            if (!PatchProxy.proxy(
                    arrayOf<Any?>(activity, bundle, listener),
                    sdkHolder,
                    QqSdkHolder.changeQuickRedirect,
                    false,
                    24779,
                    arrayOf<Class<*>>(
                        Activity::class.java,
                        Bundle::class.java,
                        IUiListener::class.java
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                val applicationContext = activity.applicationContext
                // The application context is passed, so if the instance is created here it is
                // built on a context that outlives the activity. This returns null until an app id
                // is set.
                val tencent = sdkHolder.getOrCreateTencent(applicationContext)
                if (tencent == null) {
                    // A missing SDK goes through the same listener path, so the handler ends with
                    // result code 2 carrying this message, and the activity finishes.
                    listener.onError(UiError(-999, "QQ分享sdk未初始化", "QQ分享sdk未初始化"))
                } else if (bundle.getInt("req_type") == 1) {
                    tencent.shareToQzone(activity, bundle, listener)
                } else {
                    tencent.publishToQzone(activity, bundle, listener)
                }
            }
        } else {
            val sdkHolder2 = QqSdkHolder
            val bundle2 = this.bundle
            val listener2 = ShareListener(activity, this)
            if (!PatchProxy.proxy(
                    arrayOf<Any?>(activity, bundle2, listener2),
                    sdkHolder2,
                    QqSdkHolder.changeQuickRedirect,
                    false,
                    24778,
                    arrayOf<Class<*>>(
                        Activity::class.java,
                        Bundle::class.java,
                        IUiListener::class.java
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                val applicationContext2 = activity.applicationContext
                val tencent2 = sdkHolder2.getOrCreateTencent(applicationContext2)
                if (tencent2 == null) {
                    listener2.onError(UiError(-999, "QQ分享sdk未初始化", "QQ分享sdk未初始化"))
                } else {
                    // Plain QQ shares have no req_type split; the whole bundle goes to shareToQQ.
                    tencent2.shareToQQ(activity, bundle2, listener2)
                }
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Static entry that ShareListener uses to write a result. It only assigns proxy.result and
         * leaves finishing the activity to the caller.
         */
        @JvmStatic
        fun setResult(proxy: QqShareProxy, shareResult: ShareActivityHandler.ShareResult) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(proxy, shareResult),
                    null,
                    changeQuickRedirect,
                    true,
                    24767,
                    arrayOf<Class<*>>(QqShareProxy::class.java, ShareActivityHandler.ShareResult::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            proxy.result = shareResult
        }

        /**
         * Alias of start with identical arguments.
         */
        fun share(activity: Activity, isQzone: Boolean, bundle: Bundle, callback: ShareCallback) = start(activity, isQzone, bundle, callback)

        fun start(activity: Activity, isQzone: Boolean, bundle: Bundle, callback: ShareCallback) {
            // isQzone is handed to the redirect as a byte, 1 for true and 0 for false, while the
            // declared parameter type stays the primitive boolean.
            if (PatchProxy.proxy(
                    arrayOf<Any?>(activity, (if (isQzone) 1 else 0).toByte(), bundle, callback),
                    this,
                    changeQuickRedirect,
                    false,
                    24768,
                    arrayOf<Class<*>>(
                        Activity::class.java,
                        Boolean::class.javaPrimitiveType!!,
                        Bundle::class.java,
                        ShareCallback::class.java
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            // The origin activity is held through a WeakReference, so this handler does not keep
            // it alive while the proxy activity runs.
            LifecycleProxyActivity.launch(
                activity,
                QqShareProxy(
                    WeakReference(activity),
                    isQzone,
                    bundle,
                    callback
                )
            )
        }
    }
}
