package com.ralsavex.module.web_local_storage

import androidx.room.Database
import androidx.room.RoomDatabase
import app.localstorage.LocalStorageDao
import app.localstorage.WebLocalStorageItemEntity

/**
 * Changing WebLocalStorageItemEntity's schema requires raising this version and supplying a Room
 * migration.
 */
@Database(entities = [WebLocalStorageItemEntity::class], version = 1)
abstract class WebLocalStorageDatabase : RoomDatabase() {

    abstract fun WebLocalStorageDao(): LocalStorageDao
}
