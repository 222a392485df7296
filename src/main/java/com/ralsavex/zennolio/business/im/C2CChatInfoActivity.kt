/*
 * Opens a conversation-info screen, reached through the router's c2cChatInfo page type, that fills
 * the whole content area with C2CChatInfoFragment. init styles the status bar, and realOnCreate,
 * both hooks of the base activity, adds the fragment. Every other override reports its callback to
 * the NBS instrumentation agent and then defers to the superclass.
 */
package com.ralsavex.zennolio.business.im

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.base.activity.HeroCheckLoginBaseActivity
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.annotation.RouteParam
import app.base.util.StatusBarImpl
import app.base.util.ServiceRegistry

/**
 * 会话信息
 *
 */
@Route(
    action = "jump",
    pageType = "c2cChatInfo",
    tradeLine = "core"
)
@RouteParam
@NBSInstrumented
class C2CChatInfoActivity :  HeroCheckLoginBaseActivity() {

    override fun init() {
        super.init()
        (ServiceRegistry.statusBarHelper as StatusBarImpl).run {
            setTransparentStatusBar(window)
            applyDarkMode(window, true)
        }
    }

    override fun realOnCreate() {
        super.realOnCreate()
        // Replacing android.R.id.content puts the fragment at the activity's content root and
        // drops any fragment already there; commit runs asynchronously on the main thread.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, C2CChatInfoFragment()).commit()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Begin and end markers bracket super.onCreate, so the measured span is exactly the
        // superclass's creation work.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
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

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // Stop gets a single event before super rather than a begin/end pair.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
