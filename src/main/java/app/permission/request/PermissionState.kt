/*
 * Holds one permission's two grant flags, system-level and scene-level, which start false and are
 * set separately by callers.
 */
package app.permission.request

class PermissionState(@JvmField val permission: String) {
    @JvmField
    var systemGranted = false // 系统层面是否授予
    @JvmField
    var sceneGranted = false // 场景层面是否授予

    override fun toString(): String {
        return "permission='" + permission + '\''.toString() +
                " systemGranted=" + systemGranted +
                " sceneGranted=" + sceneGranted
    }
}
