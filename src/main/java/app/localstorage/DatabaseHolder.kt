/*
 * Process-wide holder of the storage database; initialized guards against building it twice.
 */
package app.localstorage

import com.ralsavex.module.web_local_storage.WebLocalStorageDatabase
import java.util.concurrent.atomic.AtomicBoolean

object DatabaseHolder {
    val initialized = AtomicBoolean(false)

    lateinit var database: WebLocalStorageDatabase
}
