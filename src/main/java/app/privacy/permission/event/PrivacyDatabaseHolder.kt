package app.privacy.permission.event

import com.ralsavex.module.privacy.permission.common.PrivacyDatabase
import java.util.concurrent.atomic.AtomicBoolean

object PrivacyDatabaseHolder {
    val initialized = AtomicBoolean(false)
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var database: PrivacyDatabase
}
