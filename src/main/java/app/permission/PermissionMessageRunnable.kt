/*
 * Defers UserPermissionHelper.showToast for the given message until an executor calls run.
 */
package app.permission

import com.ralsavex.zennolio.userpermission.UserPermissionHelper

/**
 * 展示 Toast
 */
class PermissionMessageRunnable(val message: String) : Runnable {
    override fun run() {
        UserPermissionHelper.showToast(message)
    }
}
