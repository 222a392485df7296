package app.privacy.permission.event

/**
 * 权限申请说明文案，文案由 PermissionDescriptionGenerator 生成
 */
object PermissionDescriptions {

    @JvmStatic
    fun buildPermissionDescription(permissionName: String, sceneDesc: String): String =
        PermissionDescriptionGenerator.buildPermissionDescription(permissionName, sceneDesc)

    @JvmStatic
    fun buildUsageMessage(permissionName: String, sceneDesc: String, permissionUsage: String): String =
        PermissionDescriptionGenerator.buildUsageMessage(permissionName, sceneDesc, permissionUsage)
}
