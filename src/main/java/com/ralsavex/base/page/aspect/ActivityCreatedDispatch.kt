/*
 * Function object that replays an activity's creation event, together with its saved state, to a
 * listener.
 */
package com.ralsavex.base.page.aspect

import android.app.Activity
import android.os.Bundle
import app.aspect.ActivityListener

/**
 * onActivityCreated 事件分发
 */
internal class ActivityCreatedDispatch(
    private val activity: Activity,
    private val savedInstanceState: Bundle?
) : (ActivityListener) -> Unit {
    /**
     * A null saved state is passed through unchanged.
     */
    override fun invoke(listener: ActivityListener) = listener.onActivityCreated(activity, savedInstanceState)
}
