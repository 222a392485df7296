/*
 * Container for debug screens. It reads the first fragment class from the launching intent and
 * shows that fragment in portrait. On a back press it swaps the next fragment from the inherited
 * stack into the container named by contentId. Orientation requests that the platform rejects are
 * swallowed. The remaining overrides only wrap super calls with NBS instrumentation, and each
 * custom method first offers the call to a PatchProxy patch.
 */
package com.ralsavex.zzkit.core.base

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import app.zpm.kit.res.KitIds
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
open class DebugActivity : BaseDebugActivity() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Intent extra key that holds a Serializable Class of the BaseDebugFragment subclass to
         * show first.
         */
        const val FRAGMENT_CLASS = "fragment_class"
    }

    /**
     * Fragment 容器 ID
     */
    private var contentId = KitIds.content


    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 33397, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns()
            return
        }
        super.onCreate(savedInstanceState)
        // This assignment goes through the overridden setRequestedOrientation below, so a platform
        // exception here is caught there.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        try {
            // A missing extra or a wrong type makes this cast throw. The exception is caught and
            // printed, and the activity is left with no fragment.
            val fragmentClass = intent.getSerializableExtra(FRAGMENT_CLASS) as Class<out BaseDebugFragment>
            // All intent extras, including FRAGMENT_CLASS, become the fragment's arguments.
            showContent(fragmentClass, intent?.extras)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onBackPressed() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33399, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        if (getMFragments().isNotEmpty()) {
            // Removes the top entry. The next entry, if any, is shown by replacing the container's
            // contents with no back stack entry.
            val top = getMFragments().pollFirst()
            if (getMFragments().isNotEmpty()) {
                val next = getMFragments().peekFirst()
                // commitNowAllowingStateLoss applies the change at once and does not throw if
                // state was already saved.
                supportFragmentManager.beginTransaction().replace(contentId, next).commitNowAllowingStateLoss()
            } else {
                finish()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(requestedOrientation), this, changeQuickRedirect, false, 33398, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE).isSupported) {
            return
        }
        // Any Throwable from the platform is dropped, so a rejected request simply has no effect.
        try {
            super.setRequestedOrientation(requestedOrientation)
        } catch (e: Throwable) {
        }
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

    /**
     * 获取 Fragment 容器 ID
     */
    fun getContentId(): Int {
        return this.contentId
    }

    /**
     * 设置 Fragment 容器 ID
     */
    fun setContentId(contentId: Int) {
        this.contentId = contentId
    }


}
