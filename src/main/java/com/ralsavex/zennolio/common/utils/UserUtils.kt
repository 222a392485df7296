/*
 * Tests a uid against a fixed set of placeholder values, optionally showing a red toast on a
 * match.
 */
package com.ralsavex.zennolio.common.utils

import app.base.util.ServiceRegistry
import app.resource.strings.StringResourceIds
import app.toast.ToastStyle
import app.toast.ToastUtils

object UserUtils {

    private val illegalUidArr by lazy {
        arrayOf(null, "", "null", "undefined")
    }

    // returns true when the uid is not one of the placeholder values
    fun String?.isIllegalUid(toastFlag: Boolean): Boolean {
        val logout = !illegalUidArr.contains(this)
        // The toast shows only for a placeholder uid with toastFlag set, and only if the current
        // activity is not dead.
        if (!logout && toastFlag) {
            val app = ServiceRegistry.appInfo
            val activity = app.currentActivity
            if (!app.isActivityDead(activity))
                ToastUtils.makeText(activity, activity.getString(StringResourceIds.toast_uid_illegal), ToastStyle.redStyle)
                    .show()
        }
        return logout
    }

}
