/*
 * Keeps an in-process registry of permission details and of the usage scenes recorded for each
 * permission, and mirrors scene records into a database on an IO coroutine. insertOrUpdateScene
 * drops scenes with an unknown or empty id or name, updates the in-memory map at once, then writes
 * a SceneEntity in the background. The delete methods touch only the database, never the in-memory
 * map. Both maps are LinkedHashMaps used without locking, and the getters hand out the same map
 * objects, not copies. Database failures are logged and swallowed, so callers never learn whether
 * a write succeeded.
 */
package com.ralsavex.module.privacy.permission

import privacy.log.PrivacyLogger
import com.meituan.robust.ChangeQuickRedirect
import app.permission.request.PermissionInfo2
import app.privacy.permission.event.PrivacyDatabaseHolder
import app.privacy.permission.event.SceneEntity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

object ZZPrivacyUsageScene {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * The logger is created on first use.
     */
    private val logLazy: Lazy<PrivacyLogger> = lazy {
        PrivacyLogger.create("UsageScene")
    }

    private val log by logLazy

    val initialized = AtomicBoolean(false)

    /**
     * Whether scene checking is on; while it is off every scene counts as allowed.
     */
    val enabled = AtomicBoolean(true)

    /**
     * Keeps insertion order, so permissionDetailMap iterates in the order permissions were first
     * registered.
     */
    private val permissionDataLazy: Lazy<MutableMap<String, PermissionDetail>> = lazy {
        LinkedHashMap<String, PermissionDetail>()
    }

    private val permissionData by permissionDataLazy

    /**
     * Returns null for a permission that was never registered.
     */
    fun permissionDetail(permission: String) = permissionData[permission]

    fun permissionDetailMap(): Map<String, PermissionDetail> = permissionData

    /**
     * Registers the details of the permissions the app knows, keyed by permission; a later detail
     * for the same permission replaces the earlier one.
     */
    fun addPermissionDetails(details: Array<out PermissionDetail>) {
        details.forEach {
            permissionData[it.permission] = it
        }
    }

    /**
     * The outer key is the permission string and the inner key is the scene id; each Triple holds
     * the scene, the permission info and the grant result passed in when it was recorded.
     */
    private val permissionWithSceneDataLazy: Lazy<MutableMap<String, MutableMap<String, Triple<UsageScene, PermissionInfo2, Boolean>>>> =
        lazy {
            LinkedHashMap<String, MutableMap<String, Triple<UsageScene, PermissionInfo2, Boolean>>>()
        }

    private val permissionWithSceneData by permissionWithSceneDataLazy

    /**
     * Recorded scenes by permission, then by scene id.
     */
    fun getPermissionScenes(): Map<String, Map<String, Triple<UsageScene, PermissionInfo2, Boolean>>> = permissionWithSceneData


    /**
     * getOrPut creates the inner map on the first scene for a permission. A later call with the
     * same permission and scene id overwrites the earlier Triple: recording scene "s1" as granted
     * and then as denied leaves only the denied entry.
     */
    private fun putScene(scene: UsageScene, permissionInfo: PermissionInfo2, granted: Boolean) {
        permissionWithSceneData.getOrPut(permissionInfo.permission) {
            mutableMapOf()
        }[scene.sceneId] = Triple(scene, permissionInfo, granted)
    }


    fun insertOrUpdateScene(usageScene: UsageScene, permissionBasic: PermissionInfo2, granted: Boolean) {
        log.info("#insertOrUpdate $usageScene $permissionBasic granted=$granted")
        // Scenes without a usable id or name are not stored
        if (usageScene.sceneId == UsageScene.UNKNOWN.sceneId || usageScene.name == UsageScene.UNKNOWN.name || usageScene.sceneId.isEmpty() || usageScene.name.isEmpty()) {
            log.info("#insertOrUpdate ignore $usageScene $permissionBasic granted=$granted")
            return
        }
        // Memory is updated before the background write starts, so getPermissionScenes shows the
        // scene even if the database write later fails.
        putScene(usageScene, permissionBasic, granted)
        // The write runs in GlobalScope, tied to no caller's lifecycle, and this method returns
        // before it finishes.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val db = PrivacyDatabaseHolder.getDatabase()
                // The stored timestamp is taken when the coroutine runs, not when this method was
                // called.
                db.sceneDao()
                    .insertScenes(
                        SceneEntity(
                            permissionBasic.permission,
                            usageScene.sceneId,
                            usageScene.name,
                            permissionBasic.description,
                            granted,
                            System.currentTimeMillis(),
                        )
                    )
            } catch (e: Throwable) {
                // Catching Throwable keeps any database error from escaping the coroutine; it is
                // only logged.
                log.error("insertOrUpdateScene error", e)
            }
        }
    }

    /**
     * Clears only the stored rows; the in-memory scene map keeps its entries.
     */
    internal fun deleteAllScene() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val db = PrivacyDatabaseHolder.getDatabase()
                db.sceneDao()
                    .deleteAllScenes(
                    )
            } catch (e: Throwable) {
                log.error("deleteAllScene error", e)
            }
        }
    }

    /**
     * Deletes every stored row carrying this scene id, whatever its permission, by looking the
     * rows up first and then deleting each in a separate DAO call.
     */
    internal fun deleteScene(usageSceneId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val db = PrivacyDatabaseHolder.getDatabase()
                val dao = db.sceneDao()
                val entities = dao.findScenesByIds(
                    arrayOf(usageSceneId)
                )
                entities.forEach {
                    dao.deleteScene(
                        it
                    )
                }
            } catch (e: Throwable) {
                log.error("deleteScene error, sceneId=$usageSceneId", e)
            }
        }
    }

    /**
     * Removes at most the one stored row for this permission and scene id, and does nothing if no
     * row matches.
     */
    internal fun deleteScene(permission: String, usageSceneId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val db = PrivacyDatabaseHolder.getDatabase()
                val dao = db.sceneDao()
                val entity = dao.findScene(
                    permission,
                    usageSceneId
                )
                if (entity != null) {
                    dao.deleteScene(
                        entity
                    )
                }
            } catch (e: Throwable) {
                log.error("deleteScene error, sceneId=$usageSceneId", e)
            }
        }
    }

}
