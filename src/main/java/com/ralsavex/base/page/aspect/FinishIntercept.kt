/*
 * Asks an ActivityEvent handler about the captured activity and returns the handler's Boolean
 * answer unchanged.
 */
package com.ralsavex.base.page.aspect

import android.app.Activity
import app.aspect.ActivityEvent

/**
 * finish 拦截
 */
internal class FinishIntercept(private val activity: Activity) : (ActivityEvent) -> Boolean {
    override fun invoke(intercept: ActivityEvent): Boolean = intercept.intercept(activity)
}
