/*
 * Room data-access interface for the scenes table, whose rows are keyed by permission plus scene
 * id.
 */
package app.privacy.permission.event

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SceneDao {
    /**
     * With REPLACE, inserting an existing (permission, scene_id) pair overwrites that row instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertScenes(vararg scenes: SceneEntity)

    @Delete
    fun deleteScene(scene: SceneEntity)

    @Query("DELETE FROM scenes")
    fun deleteAllScenes()

    @Query("SELECT * FROM scenes")
    fun getAllScenes(): List<SceneEntity>

    @Query("SELECT * FROM scenes WHERE scene_id IN (:sceneIds)")
    fun findScenesByIds(sceneIds: Array<String>): List<SceneEntity>

    /**
     * Returns null when no row matches; the composite key already allows at most one match.
     */
    @Query("SELECT * FROM scenes WHERE permission = :permission AND scene_id = :sceneId limit 1")
    fun findScene(permission: String, sceneId: String): SceneEntity?
}
