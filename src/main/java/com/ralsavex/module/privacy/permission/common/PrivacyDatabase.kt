/*
 * Room database storing SceneEntity rows in one table, reached through SceneDao, at schema version
 * 1.
 */
package com.ralsavex.module.privacy.permission.common

import androidx.room.Database
import androidx.room.RoomDatabase
import app.privacy.permission.event.SceneDao
import app.privacy.permission.event.SceneEntity

@Database(entities = [SceneEntity::class], version = 1)
abstract class PrivacyDatabase : RoomDatabase() {
    abstract fun sceneDao(): SceneDao
}
