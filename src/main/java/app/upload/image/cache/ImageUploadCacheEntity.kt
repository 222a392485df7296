/*
 * Room row for one cached upload, keyed by a unique cache_key and carrying the url, hashes, sizes
 * and create_time. ImageUploadCacheDao stores and reads these rows in the database that
 * ImageUploadCacheHolder builds. isValid decides whether a row is complete enough to use. equals
 * and hashCode compare and hash all twelve fields, id included.
 */
package app.upload.image.cache

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.base.util.ServiceRegistry
import app.base.util.StringUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * The unique index on cache_key is what makes the DAO's REPLACE insert act as an upsert per key.
 */
@Entity(
    tableName = "image_upload_local_cache",
    indices = [Index(value = ["cache_key"], unique = true)]
)
/**
 * With autoGenerate, an id of 0 lets Room assign the next id on insert. The columns originWidth
 * and originHeight are named in camelCase, unlike the others, so any raw query must use those
 * exact names.
 */
class ImageUploadCacheEntity(@PrimaryKey(autoGenerate = true) @JvmField val id: Long,
                             @ColumnInfo(name = "cache_key") @JvmField val cacheKey: String,
                             @ColumnInfo(name = "url") @JvmField val url: String,
                             @ColumnInfo(name = "md5") @JvmField val md5: String,
                             @ColumnInfo(name = "phash") @JvmField val phash: String,
                             @ColumnInfo(name = "width") @JvmField val width: Int,
                             @ColumnInfo(name = "height") @JvmField val height: Int,
                             @ColumnInfo(name = "origin_md5") @JvmField val originMd5: String,
                             @ColumnInfo(name = "origin_phash") @JvmField val originPHash: String,
                             @ColumnInfo(name = "originWidth") @JvmField val originWidth: Int,
                             @ColumnInfo(name = "originHeight") @JvmField val originHeight: Int,
                             @ColumnInfo(name = "create_time") @JvmField val createTime: Long) {

    /**
     * 链接、md5、phash 均不为空时缓存才可用
     */
    fun isValid(): Boolean {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 22301, arrayOf<Class<*>>(), Boolean::class.javaPrimitiveType)
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }

        // The StringUtils instance comes from ServiceRegistry and is cast here.
        val stringUtils = ServiceRegistry.stringUtils as StringUtils
        // Only the url and the four hash strings are checked. Width, height and their origin
        // values are not, so a row with width 0 still passes.
        if (stringUtils.isEmptyOrNull(url, true)
                || stringUtils.isEmptyOrNull(md5, true)
                || stringUtils.isEmptyOrNull(phash, true)
                || stringUtils.isEmptyOrNull(originMd5, true)
                || stringUtils.isEmptyOrNull(originPHash, true)) {
            // For example, a row with url "" or an empty phash is rejected here.
            return false
        }

        // Reached only when all five strings passed the check above.
        return true
    }

    override fun toString(): String {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 22302, arrayOf<Class<*>>(), String::class.java)
        if (patchResult.isSupported) {
            return patchResult.result as String
        }
        // Quoting differs by field: md5 and phash are quoted, originMd5 and originPHash are not,
        // and createTime is quoted even though it is a number.
        return "id=" + id + ", cacheKey='" + cacheKey + '\''.toString() + ", url='" + url + '\''.toString() + ", md5='" + md5 + '\''.toString() + ", phash='" + phash + '\''.toString() + ", width=" + width + ", height=" + height + ", originMd5=" + originMd5 + ", originPHash=" + originPHash + ", createTime='" + createTime + '\''.toString() + ", originWidth=" + originWidth + ", originHeight=" + originHeight
    }

    override fun hashCode(): Int {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 22305, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (patchResult.isSupported) {
            return patchResult.result as Int
        }
        // Folds the fields in the same order equals compares them, multiplying by 31 at each step.
        // For example, id 1 with cacheKey "k" gives 31 * 1 + "k".hashCode() after two steps. Int
        // overflow simply wraps.
        var result = id.hashCode()
        result = 31 * result + cacheKey.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + md5.hashCode()
        result = 31 * result + phash.hashCode()
        // Int fields are added directly and need no hashCode call.
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + originMd5.hashCode()
        result = 31 * result + originPHash.hashCode()
        result = 31 * result + originWidth
        result = 31 * result + originHeight
        result = 31 * result + createTime.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 22306, arrayOf<Class<*>>(Any::class.java), Boolean::class.javaPrimitiveType)
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }
        // Identity check avoids comparing every field when both sides are the same object.
        if (this === other) return true
        // This check also returns false for null.
        if (other !is ImageUploadCacheEntity) return false

        // Because id is compared, two rows with the same content but different ids are not equal,
        // for example an entity built with id 0 and the same row read back after insert.
        if (id != other.id) return false
        if (cacheKey != other.cacheKey) return false
        if (url != other.url) return false
        if (md5 != other.md5) return false
        if (phash != other.phash) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (originMd5 != other.originMd5) return false
        if (originPHash != other.originPHash) return false
        if (originWidth != other.originWidth) return false
        if (originHeight != other.originHeight) return false
        // createTime is the last field checked, so equality needs all twelve fields to match.
        return createTime == other.createTime
    }

    /**
     * Nullable ChangeQuickRedirect slot shared by all instances.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
