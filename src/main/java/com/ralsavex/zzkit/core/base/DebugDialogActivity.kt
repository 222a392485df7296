/*
 * Runs the same fragment flow as DebugActivity in a window sized to 90% of the screen in each
 * direction, and that window does not close on an outside touch. onCreate lets the parent set up
 * the fragment first and then resizes the window. The other overrides only wrap super calls with
 * NBS instrumentation.
 */
package com.ralsavex.zzkit.core.base

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
open class DebugDialogActivity : DebugActivity() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        // When a patch handles the call, the End hook still runs, so the instrumentation Begin and
        // End calls stay paired.
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 33404, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns()
            return
        }
        // The parent's onCreate makes its own Begin and End instrumentation calls, so they run
        // nested inside this pair.
        super.onCreate(savedInstanceState)
        setFinishOnTouchOutside(false)
        window.let { window ->
            val layoutParams = window.attributes
            // For example, on a 1080x2340 screen the window becomes 972 wide and 2106 high. toInt
            // drops any fractional pixel.
            layoutParams.height = (resources.displayMetrics.heightPixels * 0.9f).toInt()
            layoutParams.width = (resources.displayMetrics.widthPixels * 0.9f).toInt()
            // Assigning the attributes back is what makes the window apply the new size.
            window.attributes = layoutParams
        }
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }
}
