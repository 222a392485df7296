/*
 * Pairs a permission string with an optional description and builds a PermissionDetail from it,
 * filling gaps from the scene registered for that permission.
 */
package app.permission.request

import com.ralsavex.module.privacy.permission.PermissionDetail
import com.ralsavex.module.privacy.permission.ZZPrivacyUsageScene

open class PermissionInfo2(
    @JvmField val permission: String,
    @JvmField val description: String
) {
    fun buildDetail(): PermissionDetail {
        val scene = ZZPrivacyUsageScene.permissionDetail(permission)
        // With no matching scene, name and setting text become empty strings and group is null; a
        // non-empty own description always wins over the scene's description.
        return PermissionDetail(
            scene?.name ?: "", permission,
            scene?.settingDesc ?: "",
            description
                .takeIf { it.isNotEmpty() } ?: scene?.description ?: "",
            scene?.group
        )
    }

    override fun toString(): String {
        return "permission='" + permission + '\''.toString() +
                " description='" + description + '\''.toString()
    }
}
