package app.privacy.permission.event

import app.permission.request.PermissionRegistry

/**
 * 权限申请说明文案：按权限名称或权限 id 拼出弹窗里展示的用途说明
 */
object PermissionDescriptions {

    @JvmStatic
    fun buildPermissionDescription(permissionName: String, sceneDesc: String): String {
        return PermissionDescriptionGenerator.buildPermissionDescription(permissionName, sceneDesc)
    }

    @JvmStatic
    fun buildUsageMessage(permissionName: String, sceneDesc: String, permissionUsage: String): String {
        return PermissionDescriptionGenerator.buildUsageMessage(permissionName, sceneDesc, permissionUsage)
    }

    /**
     * Without a scene, the text names only the permission and what it is used for.
     */
    @JvmStatic
    fun create(permissionId: String, permissionUsage: String): String {
        return "我们需要您的“${permissionName(permissionId)}”权限，以便您能正常使用${permissionUsage}功能"
    }

    @JvmStatic
    fun build(permissionId: String, sceneDesc: String, permissionUsage: String): String {
        return buildUsageMessage(permissionName(permissionId), sceneDesc, permissionUsage)
    }

    // An id the registry does not know is shown as it is.
    private fun permissionName(permissionId: String): String {
        return PermissionRegistry.findPermission(permissionId)?.permissionName ?: permissionId
    }
}
