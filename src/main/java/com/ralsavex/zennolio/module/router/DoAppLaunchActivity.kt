/*
 * Acts as an invisible trampoline for launch intents such as push clicks. onCreate stores the
 * intent's data string in AdCallbackHelper.jumpUrl. It then hands the intent to AppLaunchHandler
 * when the app is in the foreground, or otherwise redirects the same intent to LaunchActivity.
 * onResume finishes the activity at once, and the transition animation is turned off so the screen
 * never shows. Lifecycle and input callbacks are wrapped in NBS instrumentation calls, and
 * onCreate, onResume and finish check a Robust proxy first.
 */
package com.ralsavex.zennolio.module.router

import android.content.ComponentName
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import app.boot2.AppLifeCycleBoot
import app.route.launch.AppLaunchHandler
import app.log.Logger2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.LaunchActivity
import com.ralsavex.zennolio.ad.AdCallbackHelper

@NBSInstrumented
class DoAppLaunchActivity : FragmentActivity() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        // When a patch handles onCreate, the end instrumentation call still runs before returning,
        // so each begin call keeps its matching end.
        if (PatchProxy.proxy(
                arrayOf(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                17094,
                arrayOf(Bundle::class.java),
                Void.TYPE
            )
                .isSupported
        ) {
            NBSAppInstrumentation.activityCreateEndIns()
            return
        }
        super.onCreate(savedInstanceState)
        // A null intent ends creation early, but onResume still finishes the activity afterwards.
        if (intent == null) {

            Logger2.info("DoAppLaunchActivity intent is null")

            NBSAppInstrumentation.activityCreateEndIns()

            return
        }

        Logger2.info("DoAppLaunchActivity AppLifeCycleBoot.appLaunched=${AppLifeCycleBoot.appInForeground}")
        // A missing data URI writes an empty string, so any jumpUrl left from an earlier launch is
        // always replaced.
        AdCallbackHelper.jumpUrl = intent.dataString ?: ""

        // In the foreground, routing happens from here. Otherwise the intent, with its extras such
        // as the PushVo, is sent to LaunchActivity instead.
        if (AppLifeCycleBoot.appInForeground) {

            // 这里处理页面跳转
            AppLaunchHandler.handleLaunchIntent(this, intent)

        } else {

            // Only the component is rewritten, so the data and extras of the original intent
            // travel on unchanged.
            intent?.component = ComponentName(this, LaunchActivity::class.java)
            startActivity(intent)
        }
        NBSAppInstrumentation.activityCreateEndIns()
    }


    override fun finish() {
        // This is the same Robust check as onCreate, but there is no instrumentation pair to
        // close.
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 17096, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        super.finish()
        // Zero enter and exit animations make the close of this screen invisible.
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 17095, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns()
            return
        }
        super.onResume()
        // The activity never stays on screen and closes as soon as it first resumes.
        finish()
        overridePendingTransition(0, 0)
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Each touch is reported to NBS first, and the result of the normal dispatch is returned
        // unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {

        // Unlike the other callbacks, stop is a single call made before super rather than a
        // begin/end pair.
        NBSAppInstrumentation.activityStop(this)

        super.onStop()
    }
}
