/*
 * Sends a navigation through a checkpoint activity that asks for missing permissions before the
 * real target opens. jump packs the target intent and the lacking permission values into extras
 * under fixed keys and starts this activity. onCreate unpacks the target, rebuilds it, and asks
 * StateHolder for a permission and values tied to it. If values remain, LegacyStateHolder requests
 * them with a PermissionResultCallback holding this activity and the intent; otherwise the target
 * starts directly and this activity finishes. jump and onCreate first offer the call to the hotfix
 * proxy, and the lifecycle overrides wrap the superclass calls in instrumentation markers.
 */
package com.ralsavex.base.page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent

import androidx.annotation.NonNull

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.base.permission.PermissionValue

import app.res2.PermissionResultCallback
import app.planet.state.LegacyStateHolder
import app.planet.state.StateHolder

import java.util.ArrayList

@NBSInstrumented
open class PermissionCheckerActivity : BaseActivity() {
    companion object {
        // Robust hotfix hook; a loaded patch may replace the methods below
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun jump(activity: Activity?, intent: Intent?, @NonNull lackPermissionValues: Array<PermissionValue>) {
            // When a loaded patch reports the call as supported, it has handled the call and the
            // rest of jump is skipped.
            if (PatchProxy.proxy(
                    arrayOf<Any?>(
                        activity,
                        intent,
                        lackPermissionValues
                    ), null, changeQuickRedirect, true, 734,
                    arrayOf<Class<*>>(Activity::class.java, Intent::class.java, Array<PermissionValue>::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            // Mutates the caller's own PermissionValue objects before they are parceled, so the
            // flag is set even when nothing is started below.
            for (value in lackPermissionValues) {
                value.setNeedDialog(true)
            }
            // If either the activity or the intent is null, nothing is launched.
            activity?.let { act ->
                intent?.let {
                    val targetIntent = Intent(act, PermissionCheckerActivity::class.java)
                    val bundle = Bundle().apply {
                        // This key must match the one onCreate checks with hasExtra and reads
                        // back, or the target is never found.
                        putParcelable("PermissionCheckerActivity", intent)
                        putParcelableArrayList("lackPermissionValues", ArrayList(lackPermissionValues.toList()))
                    }
                    targetIntent.putExtras(bundle)
                    act.startActivity(targetIntent)
                }
            }
        }
    }

    /**
     * Every exit path calls activityCreateEndIns, so any new early return must call it too,
     * keeping the instrumentation begin and end paired.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        if (PatchProxy.proxy(
                arrayOf<Any?>(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                733,
                arrayOf<Class<*>>(Bundle::class.java),
                Void.TYPE
            ).isSupported
        ) {
            NBSAppInstrumentation.activityCreateEndIns()
            return
        }
        super.onCreate(savedInstanceState)
        val originIntent = intent
        // Without this extra the activity does nothing more and is not finished.
        if (originIntent != null && originIntent.hasExtra("PermissionCheckerActivity")) {
            // Throws a NullPointerException if the key is present but holds null.
            val jumpIntent = originIntent.getParcelableExtra<Intent>("PermissionCheckerActivity")!!
            jumpIntent.setExtrasClassLoader(javaClass.classLoader)
            // Rebuild the target intent so its extras are read with this class loader
            val intent = Intent()
            intent.component = jumpIntent.component
            intent.putExtras(jumpIntent)
            // A null permission or an empty value list falls through to the direct launch below.
            val permission = StateHolder.getInstance().getPermission(intent)
            if (permission != null) {
                val usageScene = StateHolder.getInstance().getUsageScene(permission)
                val permissionValues = StateHolder.getInstance().getPermissionValues(permission)
                // In this branch the activity stays open; the callback receives this activity and
                // the rebuilt intent for the result.
                if (permissionValues.isNotEmpty()) {
                    LegacyStateHolder.getInstance().requestPermissions(
                        this, usageScene, permissionValues,
                        PermissionResultCallback(this@PermissionCheckerActivity, intent)
                    )
                    NBSAppInstrumentation.activityCreateEndIns()
                    return
                }
            }
            // Opens the target through the base activity's start method, then finish removes this
            // checkpoint from the back stack.
            startActivityWithoutCheck(intent, false, 0)
            finish()
        }
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Each event is reported to instrumentation first; the superclass result is returned
     * unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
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

    /**
     * Unlike the other lifecycle hooks, stop records a single event before super rather than a
     * begin and end pair.
     */
    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

}
