/*
 * Function object that passes a captured activity and its new intent, which may be null, to a
 * listener.
 */
package com.ralsavex.base.page.aspect

import android.app.Activity
import android.content.Intent
import app.aspect.ActivityListener

/**
 * onNewIntent 事件分发
 */
internal class NewIntentDispatch(private val activity: Activity, private val intent: Intent?) : (ActivityListener) -> Unit {
    override fun invoke(listener: ActivityListener) = listener.onNewIntent(activity, intent)
}
