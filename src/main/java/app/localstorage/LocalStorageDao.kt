/*
 * Room queries over the web_local_storage table: lookup by key, full read, insert that replaces a
 * row on conflict, and deletes.
 */
package app.localstorage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LocalStorageDao {
    @Query("SELECT * FROM web_local_storage WHERE `key` = :key limit 1")
    fun findByKey(key: String): WebLocalStorageItemEntity?

    @Query("SELECT * FROM web_local_storage")
    fun getAll(): List<WebLocalStorageItemEntity>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg item: WebLocalStorageItemEntity)

    @Query("DELETE FROM web_local_storage where `key` = :key")
    fun deleteByKey(key: String)

    /**
     * Removes rows whose last_use_time is strictly older than expiredTime.
     */
    @Query("DELETE FROM web_local_storage where last_use_time < :expiredTime")
    fun deleteExpired(expiredTime: Long)
}
