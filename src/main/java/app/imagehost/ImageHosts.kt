package app.imagehost

import androidx.room.Room
import app.context.AppContextHolder
import com.ralsavex.module.shared_image_cache.SharedImageCacheDao_Impl
import com.ralsavex.module.shared_image_cache.SharedImageCacheDatabase

/**
 * Shared image cache: image host patterns and the Room table of cached image files.
 * Without an app context (AppContextHolder) the cache stays empty and every call is a no-op.
 */
object ImageHosts {

    /** Numbered pic CDN hosts, e.g. pic3.cdn.example. */
    val picHostRegex = Regex("^(alt)?pic\\d*\\.cdn\\.example$")

    /** Numbered img CDN hosts, e.g. img2.cdn.example. */
    val imgHostRegex = Regex("^img\\d*\\.cdn\\.example$")

    private val database: SharedImageCacheDatabase? by lazy {
        AppContextHolder.appContext?.applicationContext?.let {
            Room.databaseBuilder(it, SharedImageCacheDatabase::class.java, "shared_image_cache").build()
        }
    }

    private val dao: SharedImageCacheDao_Impl?
        get() = database?.sharedImageCacheDao() as? SharedImageCacheDao_Impl

    /** Inserts one cached image; a url already stored is kept as it is. */
    fun add(
        imageUrl: String,
        originUrl: String,
        width: Int,
        height: Int,
        quality: Int,
        imageFormat: String,
        filePath: String
    ) {
        val entity = ImageCacheEntity().also {
            it.url = imageUrl
            it.originUrl = originUrl
            it.width = width
            it.height = height
            it.quality = quality
            it.imageFormat = imageFormat
            it.filePath = filePath
            it.createTime = System.currentTimeMillis()
        }
        dao?.__insertionAdapterOfImageCacheEntity?.insert(entity)
    }

    /** Number of cached rows. */
    fun getCacheSize(): Int {
        val db = database ?: return 0
        db.query("SELECT COUNT(*) FROM shared_image_cache", null).use {
            return if (it.moveToFirst()) it.getInt(0) else 0
        }
    }

    /** Deletes the cached files and all their rows. */
    fun clearCache() {
        val db = database ?: return
        db.query("SELECT file_path FROM shared_image_cache", null).use {
            while (it.moveToNext()) {
                java.io.File(it.getString(0) ?: continue).delete()
            }
        }
        val statement = dao?.__preparedStmtOfDeleteOld ?: return
        val stmt = statement.acquire()
        try {
            stmt.bindLong(1, Long.MAX_VALUE)
            db.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            statement.release(stmt)
        }
    }
}
