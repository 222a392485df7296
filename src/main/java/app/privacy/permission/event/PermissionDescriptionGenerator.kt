/*
 * Builds Chinese prompt sentences that say why a permission is needed by putting the permission
 * name, scene and usage into fixed templates.
 */
package app.privacy.permission.event

object PermissionDescriptionGenerator {

    @Deprecated(
        message = "需要进一步细分权限场景",
        replaceWith = ReplaceWith("com.ralsavex.module.privacy.permission.common.DefaultDescriptionGenerator.generate2(permissionName, sceneDesc, \"申请权限的用途\")")
    )
    @JvmStatic
    fun buildPermissionDescription(permissionName: String, sceneDesc: String): String {
        return "我们需要您的“${permissionName}”权限，以便您在${sceneDesc}时能正常使用${permissionName}功能"
    }

    @JvmStatic
    fun buildUsageMessage(permissionName: String, sceneDesc: String, permissionUsage: String): String {
        return "我们需要您的“${permissionName}”权限，以便您在${sceneDesc}场景能正常使用${permissionUsage}功能"
    }
}
