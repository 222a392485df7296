/*
 * Receives a push that arrives as a URI, rebuilds it as a LanvoLorMessage and rebroadcasts it
 * inside the app. onCreate hands the launching intent to handleUriPush. handleUriPush reads the
 * query parameters through getQueryParam, turns the channel text into a number with
 * getActionChannelValue, and sends a broadcast limited to this package and guarded by a
 * permission. onPause then runs FinishActivityTask. The remaining overrides only wrap the platform
 * lifecycle and input calls in NBS instrumentation hooks.
 */
package com.ralsavex.module.push.mob

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.module.push.core.LanvoLorMessage
import app.push.activity.FinishActivityTask
import lanvolor.core.DeviceInfo
import lanvolor.core.PushLogger
import app.log.Logger2

@NBSInstrumented
class MobPushActivity : Activity() {
    /**
     * Shared by all instances. Each guarded method hands it to PatchProxy.proxy, and when that
     * call reports isSupported the method's own body is skipped.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 23291, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE).isSupported) {
            // The end hook is also called on this early exit, so every create-begin hook has a
            // matching end.
            NBSAppInstrumentation.activityCreateEndIns()
            return
        }
        super.onCreate(savedInstanceState)
        // Any exception from reading the URI is logged and swallowed, so a malformed push link
        // cannot abort onCreate.
        try {
            handleUriPush(getIntent())
        } catch (e: Exception) {
            Logger2.error(PushLogger.tag + "MobPushActivity Exception", e)
        }
        NBSAppInstrumentation.activityCreateEndIns()
    }

    public override fun onPause() {
        PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 23292, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported && return
        super.onPause()
        // onPause already runs on the main thread, so runOnUiThread executes FinishActivityTask at
        // once rather than queueing it.
        runOnUiThread(FinishActivityTask(this))
    }

    fun handleUriPush(intent: Intent) {
        if (!PatchProxy.proxy(arrayOf<Any?>(intent), this, changeQuickRedirect, false, 23293, arrayOf<Class<*>>(Intent::class.java), Void.TYPE).isSupported) {
            // An intent without a data URI produces no broadcast at all.
            val data = intent.getData() ?: return
            val payload = getQueryParam(data, "payload", null)
            // pushType and pushAction are used only in the log line below; the broadcast extras
            // carry the fixed values 0 and 4.
            val pushType = getQueryParam(data, "push_type", "0")
            val pushAction = getQueryParam(data, "push_action", "4")
            val actionChannel = getQueryParam(data, "action_channel", null)
            val channel = getActionChannelValue(actionChannel)
            Logger2.infoFormat(PushLogger.tag + "actionChannel=%s, channel=%s", actionChannel, channel)
            val pushMessage = LanvoLorMessage(channel)
            pushMessage.content = payload
            // The same payload always yields the same id. For example, "ab" hashes to 97*31+98 =
            // 3105, while a null payload gives 0.
            pushMessage.notifyId = if (payload == null) 0L else payload.hashCode().toLong()
            val alias = DeviceInfo.getChannelAlias(this)
            // When the alias is empty, the message keeps whatever alias LanvoLorMessage starts
            // with.
            if (!TextUtils.isEmpty(alias)) {
                pushMessage.alias = alias
            }
            Logger2.info(PushLogger.tag + "dispatchUriPush pushName = " + pushType + ",pushAction = " + pushAction + ",pushMessage = " + pushMessage)
            val broadcastIntent = Intent()
            broadcastIntent.setAction("com.dortefen.ralsavex.push.common")
            // setPackage confines delivery to receivers in this app.
            broadcastIntent.setPackage(getPackageName())
            broadcastIntent.putExtra("push_type", 0)
            broadcastIntent.putExtra("push_action", 4)
            broadcastIntent.putExtra("push_value", pushMessage)
            broadcastIntent.putExtra("push_ext_channel", channel)
            // Only receivers that hold "<package>.permission.LANVOLOR_RECEIVE" get the broadcast.
            sendBroadcast(broadcastIntent, getPackageName() + ".permission.LANVOLOR_RECEIVE")
        }
    }

    /**
     * Returns defValue only when the key is absent. For "?payload=", getQueryParameter returns "",
     * so "" comes back rather than the default, and its hashCode gives notifyId 0.
     */
    fun getQueryParam(uri: Uri, key: String, defValue: String?): String? {
        val result = PatchProxy.proxy(arrayOf<Any?>(uri, key, defValue), this, changeQuickRedirect, false, 23294, arrayOf<Class<*>>(Uri::class.java, String::class.java, String::class.java), String::class.java)
        if (result.isSupported) {
            return result.result as String?
        }
        val value = uri.getQueryParameter(key)
        return value ?: defValue
    }

    /**
     * Turns the action_channel text into an int with 0 as the fallback. "3" gives 3, while null,
     * "" and "abc" all give 0.
     */
    protected fun getActionChannelValue(actionChannel: String?): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(actionChannel), this, changeQuickRedirect, false, 23295, arrayOf<Class<*>>(String::class.java), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        if (actionChannel.isNullOrEmpty()) {
            return 0
        }
        try {
            return Integer.parseInt(actionChannel)
        } catch (e: Exception) {
            // A non-numeric channel is logged, and the message is then sent on channel 0 instead
            // of being dropped.
            Logger2.errorWithLevel(30, PushLogger.tag, e)
            return 0
        }

    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The touch is recorded first and then dispatched normally, so the return value is
        // unchanged.
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        // Each lifecycle override brackets the super call with begin and end instrumentation
        // hooks; onStop uses a single hook.
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
