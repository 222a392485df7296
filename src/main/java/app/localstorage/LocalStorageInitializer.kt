/*
 * Boot task that builds the Room database once per process, hands its DAO to WebLocalStorage, then
 * runs WebLocalStorage.init on an IO coroutine.
 */
package app.localstorage

import androidx.room.Room
import app.boot3.ModuleConfig
import app.boot.task.TaskAction
import com.ralsavex.module.core.boot.Boot
import com.ralsavex.module.web_local_storage.WebLocalStorage
import com.ralsavex.module.web_local_storage.WebLocalStorageDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Boot(name = "LocalStorage")
class LocalStorageInitializer : TaskAction {
    override fun execute2(config: ModuleConfig) {
        val context = config.application
        // getAndSet lets only the first caller build the database; later runs reuse it.
        if (!DatabaseHolder.initialized.getAndSet(true)) {
            DatabaseHolder.database = Room.databaseBuilder(
                context,
                WebLocalStorageDatabase::class.java,
                "web_local_storage"
            )
                .allowMainThreadQueries()
                .build()
        }

        WebLocalStorage.store = DatabaseHolder.database.WebLocalStorageDao()

        // init runs asynchronously, so execute2 returns before it finishes.
        GlobalScope.launch(Dispatchers.IO) {
            WebLocalStorage.init()
        }
    }
}
