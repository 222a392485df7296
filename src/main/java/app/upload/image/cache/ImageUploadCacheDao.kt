/*
 * Room access to the image_upload_local_cache table: insert or replace rows, look one up by cache
 * key, and delete rows whose create_time is below a cutoff.
 */
package app.upload.image.cache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ImageUploadCacheDao {

    /**
     * Because cache_key has a unique index, inserting an entity whose key already exists replaces
     * the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg cacheEntity: ImageUploadCacheEntity)

    /**
     * The unique index allows at most one match, and null is returned when no row has the key.
     */
    @Query("SELECT * FROM image_upload_local_cache WHERE cache_key = :cacheKey limit 1")
    fun findByCacheKey(cacheKey: String): ImageUploadCacheEntity?

    @Query("DELETE FROM image_upload_local_cache where create_time < :minCreateTime")
    fun deleteOlderThan(minCreateTime: Long)
}
