/*
 * Wraps a UserPermissionChecker's accumulated log text in a one-element string array when invoked,
 * letting a loaded Robust patch answer the call first.
 */
package com.ralsavex.zennolio.userpermission

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import app.permission.UserPermissionChecker

class PrintLogLambda(private val checker: UserPermissionChecker) : (() -> Array<String>) {
    override fun invoke(): Array<String> {
        val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 17674, arrayOf(), Array<String>::class.java)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Array<String>
        }
        // toString copies the builder's current text, so later appends to mLogStrBuilder do not
        // change the returned array.
        return arrayOf(checker.mLogStrBuilder.toString())
    }
    companion object {
        // Assigned by the Robust hot-patch runtime when a patch is loaded
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
