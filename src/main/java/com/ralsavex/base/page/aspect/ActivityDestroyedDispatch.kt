/*
 * Holds one activity and forwards its destroyed event to whichever listener it is invoked with.
 */
package com.ralsavex.base.page.aspect

import android.app.Activity
import app.aspect.ActivityListener

/**
 * onActivityDestroyed 事件分发
 */
internal class ActivityDestroyedDispatch(private val activity: Activity) : (ActivityListener) -> Unit {
    override fun invoke(listener: ActivityListener) = listener.onActivityDestroyed(activity)
}
