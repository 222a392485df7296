package com.ralsavex.module.web_local_storage

import app.localstorage.LocalStorageDao
import app.localstorage.StorageCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

object WebLocalStorage {
    @JvmField
    var store: LocalStorageDao? = null

    /**
     * Copy-on-write lets the main-thread loops iterate while listeners are added or removed
     * elsewhere, without ConcurrentModificationException.
     */
    private val listeners: CopyOnWriteArrayList<StorageCallback> by lazy { CopyOnWriteArrayList<StorageCallback>() }

    fun init() {
        // Fire-and-forget on the IO dispatcher; init returns before the purge runs, and it does
        // nothing while store is still null.
        GlobalScope.launch(Dispatchers.IO) {
            // Purge expired entries; any failure is ignored
            try {
                store?.deleteExpired(System.currentTimeMillis() - (90 * 24 * 60 * 60))
            } catch (e: Throwable) {
            }
        }
    }

    fun notifyDataDeleteAll() {
        // Callbacks always run later on the main thread, so callers return before any listener
        // sees the change.
        GlobalScope.launch(Dispatchers.Main) {
            listeners.forEach {
                it.clear()
            }
        }
    }

    fun notifyDataRemoved(key: String) {
        GlobalScope.launch(Dispatchers.Main) {
            listeners.forEach {
                it.remove(key)
            }
        }
    }

    fun notifyDataSet(key: String, value: String) {
        GlobalScope.launch(Dispatchers.Main) {
            listeners.forEach {
                it.put(key, value)
            }
        }
    }
}
