/*
 * Room database at schema version 1 that stores ImageCacheEntity rows and exposes them through the
 * ImageDao from sharedImageCacheDao.
 */
package com.ralsavex.module.shared_image_cache

import androidx.room.Database
import androidx.room.RoomDatabase
import app.imagehost.ImageCacheEntity
import app.imagehost.ImageDao

@Database(entities = [ImageCacheEntity::class], version = 1)
abstract class SharedImageCacheDatabase : RoomDatabase() {
    abstract fun sharedImageCacheDao(): ImageDao
}
