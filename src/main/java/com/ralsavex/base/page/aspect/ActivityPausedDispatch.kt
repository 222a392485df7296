/*
 * Holds one activity and forwards its paused event to whichever listener it is applied to.
 */
package com.ralsavex.base.page.aspect

import android.app.Activity
import app.aspect.ActivityListener

/**
 * onActivityPaused 事件分发
 */
internal class ActivityPausedDispatch(private val activity: Activity) : (ActivityListener) -> Unit {
    override fun invoke(listener: ActivityListener) = listener.onActivityPaused(activity)
}
