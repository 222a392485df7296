/*
 * Collects the permissions to check and the usage scene they are checked for, through chained
 * calls that each return the same instance. An instance comes from create() and keeps
 * UsageScene.UNKNOWN until setUsageScene is called. RequestPermissionAction reads usageScene and
 * permissions.
 */
package com.ralsavex.module.privacy.permission

import app.permission.request.PermissionInfo2
import app.analytics.newBuilderFromString
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class RequestParams {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun create(): RequestParams {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(),
                this, changeQuickRedirect, false, 22749, arrayOf<Class<*>>(), RequestParams::class.java
            )
            if (result.isSupported) {
                return result.result as RequestParams
            }
            return RequestParams()
        }
    }

    /**
     * Only setUsageScene can change this, because the setter is private.
     */
    var usageScene = UsageScene.UNKNOWN
        private set

    /**
     * Created on first access. Order of addition is kept, and duplicates are not filtered out.
     * Callers can also change the list directly through this property.
     */
    val permissions: MutableList<PermissionInfo2> by lazy {
        ArrayList<PermissionInfo2>()
    }

    fun addPermission(permission: PermissionInfo2): RequestParams {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(permission),
            this, changeQuickRedirect, false, 22746, arrayOf<Class<*>>(PermissionInfo2::class.java), RequestParams::class.java
        )
        if (result.isSupported) {
            return result.result as RequestParams
        }
        permissions.add(permission)
        // Returning this lets calls chain, as in create().addPermission(a).setUsageScene(s).
        return this
    }

    fun setUsageScene(usageScene: UsageScene): RequestParams {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(usageScene),
            this, changeQuickRedirect, false, 22745, arrayOf<Class<*>>(UsageScene::class.java), RequestParams::class.java
        )
        if (result.isSupported) {
            return result.result as RequestParams
        }
        this.usageScene = usageScene
        return this
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(),
            this, changeQuickRedirect, false, 22747, arrayOf<Class<*>>(), String::class.java
        )
        if (result.isSupported) {
            return result.result as String
        }
        // Prints the scene through its own toString, followed by the permission list.
        return newBuilderFromString("usageScene=").append(usageScene).append(" permissions=")
            .append(permissions).toString()
    }
}
