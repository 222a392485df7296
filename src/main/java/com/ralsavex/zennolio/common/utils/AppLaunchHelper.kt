/*
 * Tracks per-key first-launch flags in memory so that each caller can react once to the app's
 * first launch. The base value is the boolean "key_is_first_launch" in
 * ServiceRegistry.falseModeSwitch, which defaults to true and is read once per process and cached.
 * readFlag returns a key's stored flag, or that base value if none is stored; when the result is
 * true and reset is set, it stores false for the key. resetFlag writes a key's flag directly.
 * Every member first offers the call to PatchProxy and returns the patch result when isSupported
 * is set.
 */
package com.ralsavex.zennolio.common.utils

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import app.base.util.ServiceRegistry
import java.util.concurrent.ConcurrentHashMap

/**
 * 用于处理应用启动相关逻辑
 */
object AppLaunchHelper {

    private val firstLaunchStateMapLazy = lazy {
        PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            13444,
            arrayOf(),
            ConcurrentHashMap::class.java
        ).run {
            if (isSupported) {
                return@lazy result as ConcurrentHashMap<String, Boolean>
            }
        }
        ConcurrentHashMap<String, Boolean>()
    }

    /**
     * 读取 key 对应的首次启动标记，未记录时取是否首次启动；
     * 标记为 true 且 reset 为 true 时，读取后将其置为 false
     */
    fun readFlag(key: String, reset: Boolean = true): Boolean {
        PatchProxy.proxy(
            arrayOf(key, (if (reset) 1 else 0).toByte()),
            this,
            changeQuickRedirect,
            false,
            13440,
            arrayOf(String::class.java, Boolean::class.java),
            Boolean::class.java
        ).run {
            if (isSupported) {
                return result as Boolean
            }
        }
        // isFirstLaunch is evaluated on every call before the lookup, so the first readFlag also
        // triggers the cached preference read. For example, on a first launch an unrecorded key
        // yields true and false is stored, so the next read returns false. With reset false, the
        // same key keeps returning true.
        return firstLaunchStateMap.getOrDefault(key, isFirstLaunch).let { isFirstLaunch ->
            if (isFirstLaunch && reset) {
                resetFlag(key)
            }
            isFirstLaunch
        }
    }

    /**
     * Overwrites the key's flag. Passing true re-arms a key, so its next readFlag returns true
     * again.
     */
    fun resetFlag(key: String, value: Boolean = false) {
        PatchProxy.proxy(
            arrayOf(key, (if (value) 1 else 0).toByte()),
            this,
            changeQuickRedirect,
            false,
            13442,
            arrayOf(String::class.java, Boolean::class.java),
            Void.TYPE
        ).run {
            if (isSupported) {
                return
            }
        }
        // Stored per key in memory only; the persisted launch preference is never written here.
        firstLaunchStateMap[key] = value
    }

    private val firstLaunchStateMap: ConcurrentHashMap<String, Boolean>
        get() {
            PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                13438,
                arrayOf(),
                ConcurrentHashMap::class.java
            ).run {
                if (isSupported) {
                    return result as ConcurrentHashMap<String, Boolean>
                }
            }
            return firstLaunchStateMapLazy.value
        }

    val isFirstLaunch: Boolean
        get() {
            PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                13437,
                arrayOf(),
                Boolean::class.java
            ).run {
                if (isSupported) {
                    return result as Boolean
                }
            }
            // Returns the cached value, so a preference change later in the same process is not
            // seen.
            return firstLaunchLazy.value
        }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private val firstLaunchLazy = lazy {
        PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            13446,
            arrayOf(),
            Boolean::class.javaObjectType
        ).run {
            if (isSupported) {
                return@lazy result as Boolean
            }
        }
        // A missing preference counts as a first launch, and nothing in this object writes it
        // back.
        return@lazy ServiceRegistry.falseModeSwitch
            .getBoolean("key_is_first_launch", true)
    }
}
