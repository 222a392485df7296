/*
 * Decides whether the current user may act on another user's profile, and reports refusals through
 * the shared toastCallback. checkPermission runs its checks in a fixed order. On an identity
 * refusal with handleException set, it shows a message through showToast, loading that message
 * once from string resources. toastLog sends any message down the same path. The current user id
 * is also read from toastCallback, so with no callback set there is no current id and no message
 * is shown. Every member first offers the call to PatchProxy and returns the patch result when
 * isSupported is set.
 */
package com.ralsavex.zennolio.common.utils

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.userpermission.config.UserIdentity
import app.resource.strings.StringResourceIds
import i.d0.e.l.callback.LogSink
import app.base.util.ContextResources
import app.base.util.ServiceRegistry

/**
 * 通用帮助类
 */
object CommonHelper {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Set from outside. It supplies both the current user id (its tag) and the sink for refusal
     * messages.
     */
    @JvmField
    var toastCallback: LogSink? = null

    /**
     * Loaded from resources only on the first refusal that shows a message. The cast throws
     * ClassCastException if appInfo is not a ContextResources.
     */
    private val jumpProfileToastLazy = lazy {
        PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            13465,
            arrayOf(),
            String::class.java
        ).run {
            if (isSupported) {
                return@lazy result as String
            }
        }
        (ServiceRegistry.appInfo as ContextResources).getAppContext()
            .getString(StringResourceIds.jump_profile_disable_toast)
    }

    private val jumpProfileDisableToast: String
        get() {
            PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                13457,
                arrayOf(),
                String::class.java
            ).run {
                if (isSupported) {
                    return result as String
                }
            }
            return jumpProfileToastLazy.value
        }

    /**
     * 验证权限是否有权执行某个操作
     *
     * @param userId          被验证的userId，与当前用户一致时直接通过
     * @param curUserIdentity 用户身份
     * @param privateUser     为 true 时直接通过
     * @param handleException 不通过时是否弹出提示
     * @return true: 通过， false: 不通过
     */
    fun checkPermission(
        userId: String?, curUserIdentity: Int?,
        privateUser: Boolean? = null, handleException: Boolean = true
    ): Boolean {
        PatchProxy.proxy(
            arrayOf(userId, curUserIdentity, privateUser, (if (handleException) 1 else 0).toByte()),
            this,
            changeQuickRedirect,
            false,
            13462,
            arrayOf(
                String::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.java
            ),
            Boolean::class.java
        ).run {
            if (isSupported) {
                return result as Boolean
            }
        }
        // An empty or null id fails before privateUser is checked, so an empty id with privateUser
        // true still returns false.
        if (userId.isNullOrEmpty()) {
            return false
        }
        if (privateUser == true) {
            return true
        }
        // userId is non-empty here, so a null current id never matches and the check falls through
        // to the identity checks.
        if (userId == getCurrentUserId()) {
            return true
        }
        // An unknown identity is refused silently, with no message even when handleException is
        // true.
        if (curUserIdentity == null) {
            return false
        }
        // This is the only refusal that can show the message; with handleException false it just
        // returns false.
        if (!UserIdentity.canJumpProfile(curUserIdentity)) {
            if (handleException) {
                showToast(jumpProfileDisableToast)
            }
            return false
        }
        return true
    }

    /**
     * Shows [message] the way a refused check does (through [toastCallback]).
     */
    fun toastLog(message: String) {
        // Goes through showToast, so a patch on showToast also governs these messages.
        showToast(message)
    }

    private fun showToast(message: String) {
        PatchProxy.proxy(
            arrayOf(message),
            this,
            changeQuickRedirect,
            false,
            13460,
            arrayOf(String::class.java),
            Void.TYPE
        ).run {
            if (isSupported) {
                return
            }
        }
        // The message is sent through logError. With no callback set, it is dropped.
        toastCallback?.logError(message)
    }

    fun getCurrentUserId(): String? {
        PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            13458,
            arrayOf(),
            String::class.java
        ).run {
            if (isSupported) {
                return result as String?
            }
        }
        // Null when no callback is set, and checkPermission then skips its same-user shortcut.
        return toastCallback?.tag
    }
}
