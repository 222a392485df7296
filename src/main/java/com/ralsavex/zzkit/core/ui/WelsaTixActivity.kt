/*
 * Tracks, in companion-level static state, whether an instance of this debug dialog activity is
 * resumed and which one, setting that state in onResume and clearing it in onPause. Other code
 * reads it through getSLastInstance and getSVisiable. onPause and onResume first ask PatchProxy
 * whether the call is handled elsewhere, and if so return before touching the state or calling the
 * superclass. The other lifecycle and input callbacks wrap the superclass call in NBS
 * instrumentation hooks.
 */
package com.ralsavex.zzkit.core.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zzkit.core.base.DebugDialogActivity

@NBSInstrumented
class WelsaTixActivity : DebugDialogActivity() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Non-null only between onResume and onPause of the most recently resumed instance.
         */
        private var sLastInstance: WelsaTixActivity? = null
        private var sVisiable = false
        fun getSLastInstance() = sLastInstance
        fun getSVisiable() = sVisiable
    }

    public override fun onPause() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 33457, arrayOf(), Void.TYPE).isSupported) {
            return
        }
        sVisiable = false
        sLastInstance = null
        super.onPause()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        // The end hook also runs on this early return, so begin and end calls stay paired.
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 33456, arrayOf(), Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns()
            return
        }
        sVisiable = true
        sLastInstance = this
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The gesture is recorded before dispatch, whether or not the event is consumed.
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        // Stop uses a single hook instead of a begin/end pair.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
