package app.privacy.permission.event

import androidx.room.Room
import com.ralsavex.module.privacy.permission.common.PrivacyDatabase
import lib.platform.infra.privacy.PrivacyModule
import java.util.concurrent.atomic.AtomicBoolean

object PrivacyDatabaseHolder {
    val initialized = AtomicBoolean(false)
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var database: PrivacyDatabase

    /**
     * Opens the permission-scene database on first use with the application kept by PrivacyModule;
     * later calls return the same instance.
     */
    @Synchronized
    @JvmName("openDatabase")
    fun getDatabase(): PrivacyDatabase {
        if (!initialized.get()) {
            val application = PrivacyModule.application
                ?: throw IllegalStateException("PrivacyModule is not initialized")
            database = Room.databaseBuilder(application, PrivacyDatabase::class.java, "privacy_scene").build()
            initialized.set(true)
        }
        return database
    }
}
