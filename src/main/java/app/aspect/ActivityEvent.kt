/*
 * Base class for the takeover hooks asked through ActivityAspect.anyMatch. Every hook defaults to
 * false, so a subclass overrides only the actions it wants to take over.
 */
package app.aspect

import com.meituan.robust.ChangeQuickRedirect
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

abstract class ActivityEvent {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Each returns true to take the call over from the activity; [intercept] is asked on finish.
     */
    open fun intercept(activity: Activity): Boolean = false
    open fun onStartActivityForResult(activity: Activity, intent: Intent?, requestCode: Int, options: Bundle?): Boolean = false
    open fun onBackPressed(activity: Activity): Boolean = false
    /**
     * The KeyEvent is nullable here, matching the nullable event the ActivityAspect intercepts
     * accept.
     */
    open fun onKeyUp(activity: Activity, keyCode: Int, event: KeyEvent?): Boolean = false
    open fun onKeyDown(activity: Activity, keyCode: Int, event: KeyEvent?): Boolean = false
    open fun onKeyLongPress(activity: Activity, keyCode: Int, event: KeyEvent?): Boolean = false
    open fun onKeyMultiple(activity: Activity, keyCode: Int, count: Int, event: KeyEvent?): Boolean = false
}
