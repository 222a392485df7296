package com.ralsavex.module.web_local_storage

import app.localstorage.LocalStorageDao
import app.localstorage.StorageCallback
import app.localstorage.WebLocalStorageItemEntity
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
                store?.deleteExpired(System.currentTimeMillis() - (90L * 24 * 60 * 60 * 1000))
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Stores [value] under [key] (replacing an earlier value) and tells the listeners. Runs on the
     * caller's thread, which must not be the main thread.
     */
    fun setItem(key: String, value: String?) {
        val old = store?.findByKey(key)
        store?.insert(WebLocalStorageItemEntity(old?.id ?: 0, key, value, System.currentTimeMillis()))
        notifyDataSet(key, value.orEmpty())
    }

    /**
     * [setItem] for the setNativeStorageItem bridge call: true when the value was written, false
     * when no store is set up or the write failed.
     */
    fun setNativeStorageItem(key: String, value: String?): Boolean {
        if (store == null) return false
        return try {
            setItem(key, value)
            true
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * The stored entry of [key], or null; reading it marks it used now, so it does not expire.
     */
    fun getItem(key: String): WebLocalStorageItemEntity? {
        val item = store?.findByKey(key) ?: return null
        store?.insert(item.withLastUseTime(System.currentTimeMillis()))
        return item
    }

    fun removeItem(key: String) {
        store?.deleteByKey(key)
        notifyDataRemoved(key)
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
