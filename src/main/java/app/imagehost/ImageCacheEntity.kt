/*
 * Describes one row of the shared_image_cache Room table, which maps an image URL to its origin
 * URL, size, quality, format, local file path and creation time. The unique index on url lets the
 * table hold at most one row per URL. Each overridden method first passes its arguments to
 * PatchProxy.proxy with changeQuickRedirect and returns the proxy's result when it reports
 * isSupported. Otherwise it runs its own body. equals and hashCode cover the same nine fields, so
 * equal entities hash alike.
 */
package app.imagehost

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@Entity(tableName = "shared_image_cache", indices = [Index(value = ["url"], unique = true)])
public class ImageCacheEntity {

    companion object {
        /**
         * Passed to PatchProxy.proxy by each overridden method below; the method's own body runs
         * whenever the returned result is not isSupported.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Room assigns the key on insert while it is 0, so new entities should keep the default.
     */
    @PrimaryKey(autoGenerate = true)
    @JvmField
    var cacheId: Long = 0
    @ColumnInfo(name = "url")
    @JvmField
    var url: String = ""
    @ColumnInfo(name = "origin_url")
    @JvmField
    var originUrl: String = ""
    /**
     * Stored under the short column names w, h and qa; renaming these columns changes the table
     * schema.
     */
    @ColumnInfo(name = "w")
    @JvmField
    var width: Int = 0
    @ColumnInfo(name = "h")
    @JvmField
    var height: Int = 0
    @ColumnInfo(name = "qa")
    @JvmField
    var quality: Int = 0
    @ColumnInfo(name = "image_format")
    @JvmField
    var imageFormat: String = ""
    @ColumnInfo(name = "file_path")
    @JvmField
    var filePath: String = ""
    @ColumnInfo(name = "create_time")
    @JvmField
    var createTime: Long = 0

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 25118, arrayOf<Class<*>>(), String::class.java)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        // cacheId is left out of this text, although equals compares it.
        return "url='" + this.url + "', origin_url='" + this.originUrl + "', width=" + this.width + ", height=" + this.height + ", quality=" + this.quality + ", imageFormat=" + this.imageFormat + ", filePath='" + this.filePath + "', createTime='" + this.createTime + '\''
    }

    override fun equals(o: Any?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(o), this, changeQuickRedirect, false, 25122, arrayOf<Class<*>>(Any::class.java), Boolean::class.javaPrimitiveType)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        } else if (this === o) {
            return true
        } else if (o !is ImageCacheEntity) {
            return false
        } else {
            val that = o
            return this.cacheId == that.cacheId && this.url == that.url && this.originUrl == that.originUrl && this.width == that.width && this.height == that.height && this.quality == that.quality && this.imageFormat == that.imageFormat && this.filePath == that.filePath && this.createTime == that.createTime
        }
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 25121, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // Each Long field is folded to an Int as its high 32 bits xor its low 32 bits. Every field
        // is then mixed in with multiplier 31, in the same order that equals compares them.
        var result = (this.cacheId xor (this.cacheId ushr 32)).toInt()
        result = 31 * result + this.url.hashCode()
        result = 31 * result + this.originUrl.hashCode()
        result = 31 * result + this.width
        result = 31 * result + this.height
        result = 31 * result + this.quality
        result = 31 * result + this.imageFormat.hashCode()
        result = 31 * result + this.filePath.hashCode()
        result = 31 * result + (this.createTime xor (this.createTime ushr 32)).toInt()
        return result
    }
}
