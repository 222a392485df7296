/*
 * Holds a permission request's code, permission names and grant results, and forwards them with
 * the activity to a listener.
 */
package com.ralsavex.base.page.aspect

import android.app.Activity
import app.aspect.ActivityListener

/**
 * onRequestPermissionsResult 事件分发
 */
internal class RequestPermissionsResultDispatch(
    private val activity: Activity,
    private val requestCode: Int, private val permissions: Array<String>,
    private val grantResults: IntArray
) : (ActivityListener) -> Unit {
    /**
     * Both arrays are passed by reference, so entry i of grantResults still matches
     * permissions[i].
     */
    override fun invoke(listener: ActivityListener) = listener
        .onRequestPermissionsResult(activity, requestCode, permissions, grantResults)
}
