/*
 * Room row for one stored key; the key column has a unique index.
 */
package app.localstorage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "web_local_storage", indices = [Index("key", unique = true)])
data class WebLocalStorageItemEntity (

    @PrimaryKey(autoGenerate = true) val id: Long,

    @ColumnInfo(name = "key") val key: String,

    @ColumnInfo(name = "value") val value: String?,

    @ColumnInfo(name = "last_use_time") val lastUseTime: Long
) {
    /**
     * Returns a copy with only the timestamp changed, keeping id, key and value.
     */
    fun withLastUseTime(time: Long): WebLocalStorageItemEntity {
        return WebLocalStorageItemEntity(id, key, value, time)
    }
}
