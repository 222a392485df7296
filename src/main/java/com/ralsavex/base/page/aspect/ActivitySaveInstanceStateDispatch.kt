/*
 * Forwards one activity's save-state event to a listener, passing along the captured output
 * bundle.
 */
package com.ralsavex.base.page.aspect

import android.app.Activity
import android.os.Bundle
import app.aspect.ActivityListener

/**
 * onActivitySaveInstanceState 事件分发
 */
internal class ActivitySaveInstanceStateDispatch(
    private val activity: Activity,
    private val outState: Bundle?
) : (ActivityListener) -> Unit {
    /**
     * The bundle is nullable, so listeners may receive null here.
     */
    override fun invoke(listener: ActivityListener) = listener.onActivitySaveInstanceState(activity, outState)
}
