/*
 * Function object that captures an activity result's codes and data and hands them to a listener.
 */
package com.ralsavex.base.page.aspect

import android.app.Activity
import android.content.Intent
import app.aspect.ActivityListener

/**
 * onActivityResult 事件分发
 */
internal class ActivityResultDispatch(
    private val activity: Activity,
    private val requestCode: Int,
    private val resultCode: Int,
    private val data: Intent?
) : (ActivityListener) -> Unit {
    /**
     * Arguments keep the platform order: request code, result code, then the possibly null intent.
     */
    override fun invoke(listener: ActivityListener) = listener.onActivityResult(activity, requestCode, resultCode, data)
}
