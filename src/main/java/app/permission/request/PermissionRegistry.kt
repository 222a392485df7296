/*
 * Provides a lookup of system permission data by id, which returns null for every id, and the data
 * class such a lookup returns.
 */
package app.permission.request

object PermissionRegistry {
    public fun findPermission(permissionId: String): RequestSystemPermissionData? {
        return null
    }

    public data class RequestSystemPermissionData(
        public val permissionId: String,
        public val permissionName: String,
        public val description: String
    )

}
