/*
 * Room database with a single table of image upload cache entries, reached through its one DAO
 * accessor at schema version 1.
 */
package com.ralsavex.module.media.upload.image.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.upload.image.cache.ImageUploadCacheDao
import app.upload.image.cache.ImageUploadCacheEntity

@Database(entities = [ImageUploadCacheEntity::class], version = 1)
abstract class ImageUploadLocalCacheDatabase : RoomDatabase() {
    /**
     * image upload cache dao
     *
     * @return ImageUploadCacheDao
     */
    abstract fun localCacheDao(): ImageUploadCacheDao
}
