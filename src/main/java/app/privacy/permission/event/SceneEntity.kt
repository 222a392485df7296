/*
 * Room row type for the scenes table: each permission and scene id pair identifies one record
 * holding a name, a description, a granted flag and an update time.
 */
package app.privacy.permission.event

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "scenes", primaryKeys = ["permission", "scene_id"]) // 复合主键
data class SceneEntity(
    @ColumnInfo(name = "permission")
    @JvmField val permission: String,
    @ColumnInfo(name = "scene_id")
    @JvmField val sceneId: String,
    @ColumnInfo(name = "scene_name")
    @JvmField val sceneName: String,
    @ColumnInfo(name = "description")
    @JvmField val description: String,
    @ColumnInfo(name = "granted")
    @JvmField val granted: Boolean,
    @ColumnInfo(name = "update_time")
    @JvmField val updateTime: Long,
) {
    /**
     * Replaces the data-class default and prints column-style names, with string fields quoted.
     */
    override fun toString(): String {
        return "permission='$permission' sceneId='$sceneId' sceneName='$sceneName' description='$description' granted=$granted updateTime=$updateTime"
    }
}
