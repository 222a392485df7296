/*
 * Lazily builds and keeps a single Room database for the upload cache. The first call builds it
 * under a lock on the holder, and later calls return the same instance.
 */
package app.upload.image.cache

import android.content.Context
import androidx.room.Room
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.media.upload.image.database.ImageUploadLocalCacheDatabase

object ImageUploadCacheHolder {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Only the context from the first successful call is used; later contexts are ignored once the
     * database exists.
     */
    fun getDatabase(applicationContext: Context): ImageUploadLocalCacheDatabase {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(applicationContext), this, changeQuickRedirect, false, 22313, arrayOf<Class<*>>(Context::class.java), ImageUploadLocalCacheDatabase::class.java)
        if (patchResult.isSupported) {
            return patchResult.result as ImageUploadLocalCacheDatabase
        }
        // The lock keeps two threads from each building a database on the first call.
        synchronized(this) {
            if (database == null) {
                // allowMainThreadQueries lets DAO calls run on the main thread without Room
                // throwing.
                database = Room.databaseBuilder(
                    applicationContext,
                    ImageUploadLocalCacheDatabase::class.java,
                    "image_upload_local_cache"
                ).allowMainThreadQueries().build()
            }
            // The field is non-null here, because it was either already set or just built inside
            // the lock.
            return database!!
        }
    }

    /**
     * A public mutable field. Setting it to null makes the next getDatabase call build a new
     * instance.
     */
    @JvmField
    var database: ImageUploadLocalCacheDatabase? = null
}
