/*
 * Keeps engine descriptors in apolloMap and loaded config objects in apolloConfigMap, with
 * configStore as a persistent copy for entries whose type is LOCAL_CACHE. loadEngineData and
 * loadForeBackSwitchData split apolloMap by whether an entry's type is APP_FORE_BACK_SWITCH and
 * pass each entry to loadEntry. loadEntry first tries getConfig for local entries; otherwise it
 * observes the entry's engine with an EngineLoadCallback, whose success fills apolloConfigMap and,
 * for local entries, configStore.
 */
package com.ralsavex.module.apollo.api.business

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.apollo.api.common.ApolloEnumRule
import com.ralsavex.module.apollo.api.common.vo.ApolloConfigEngineVo
import com.ralsavex.module.apollo.api.common.vo.IApolloConfigVo
import kotlinx.coroutines.sync.Mutex
import i.d0.i.b.callback.ResultCallback
import i.d0.i.b.apolloconfig.ApolloConfigStorage
import java.util.concurrent.ConcurrentHashMap

object ApolloConfigManager {

    var changeQuickRedirect: ChangeQuickRedirect? = null;

    /**
     * Engine descriptors by key; getEngineVo reads it and both load methods iterate it.
     */
    private val apolloMap: ConcurrentHashMap<String, ApolloConfigEngineVo> by lazy {
        return@lazy ConcurrentHashMap()
    }

    /**
     * Loaded configs by key, filled from configStore by getConfig and from engine results by
     * EngineLoadCallback.onSuccess.
     */
    private val apolloConfigMap: ConcurrentHashMap<String, IApolloConfigVo> by lazy {
        return@lazy ConcurrentHashMap()
    }

    /**
     * Shared by both load methods, so a pass of one cannot interleave with a pass of the other.
     */
    private val mutex: Mutex = Mutex()

    val configStore: ApolloConfigStorage<IApolloConfigVo> = ApolloConfigStorage()

    /**
     * Handles one engine result; entry supplies the cache key and isLocal decides whether the
     * result is also persisted.
     */
    class EngineLoadCallback(
        val entry: Map.Entry<String, ApolloConfigEngineVo?>,
        val isLocal: Boolean
    ) : ResultCallback<IApolloConfigVo> {

        companion object {
            var changeQuickRedirect: ChangeQuickRedirect? = null;
        }

        override fun onSuccess(data: IApolloConfigVo?) {
            // If the PatchProxy hook reports it handled the call, the body is skipped; most
            // methods in this file open with the same guard.
            if (PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, 19442, arrayOf(
                    IApolloConfigVo::class.java
                ), Void.TYPE).isSupported) {
                return
            }
            // A null payload leaves both the map and configStore unchanged.
            if (data == null) {
                return
            }
            apolloConfigMap.put(entry.key, data)
            if (isLocal) configStore.setConfig(entry.key, data)
        }

        override fun onFail(respCode: Int?, errMsg: String?) {

        }

        override fun onError(error: Throwable?) {

        }

    }

    /**
     * 根据 key 获取缓存的 IApolloConfigVo
     * 如果 config 不存在的话，找一下是否为 LocalCache，如果是，则尝试去获取本地数据
     */
    fun getConfig(key: String?): Any? {
        // Lookup order is apolloConfigMap, then configStore only when the key's descriptor has
        // type LOCAL_CACHE; a store hit is copied into the map. A key absent from apolloMap
        // returns null even if configStore holds data.
        val proxyResult = PatchProxy.proxy(arrayOf(key), this, changeQuickRedirect, false, 19433, arrayOf(
                String::class.java
            ), Any::class.java)
        if (proxyResult.isSupported) {
            return proxyResult.result
        }
        if (key.isNullOrBlank()) {
            return null
        }
        // 检查已经缓存的数据
        if (apolloConfigMap.isNotEmpty() && apolloConfigMap.containsKey(key)
            && apolloConfigMap[key] != null) {
            return apolloConfigMap[key]
        }
        // 根据是否为 LocalCache 判断是否需要去获取本地的数据
        val engineVo = getEngineVo(key)
        if (engineVo == null) {
            return null
        }
        if (isLocalCache(engineVo)) {
            val config = configStore.getConfig(key)
            if (config != null) {
                apolloConfigMap[key] = config
                return config
            }
        }
        return null
    }

    fun getEngineVo(key: String?): ApolloConfigEngineVo? {
        val proxyResult = PatchProxy.proxy(arrayOf(key), this, changeQuickRedirect, false, 19432, arrayOf(
                String::class.java
            ), ApolloConfigEngineVo::class.java)
        if (proxyResult.isSupported) {
            return proxyResult.result as ApolloConfigEngineVo?
        }
        if (key.isNullOrBlank()) {
            return null
        }
        // 检查已经缓存的数据
        if (apolloMap.isNotEmpty() && apolloMap.containsKey(key)
            && apolloMap[key] != null) {
            return apolloMap[key]
        }
        return null
    }

    /**
     * 加载数据
     */
    fun loadEntry(entry: Map.Entry<String, ApolloConfigEngineVo?>?) {
        if (PatchProxy.proxy(arrayOf(entry), this, changeQuickRedirect, false, 19431, arrayOf(
                MutableMap.MutableEntry::class.java
            ), Void.TYPE).isSupported) {
            return
        }
        if (entry == null) {
            return
        }
        if (entry.key.isBlank()) {
            return
        }
        val value = entry.value
        if (value == null) {
            return
        }
        val isLocal = isLocalCache(value)
        // 先尝试读取本地数据
        if (isLocal && getConfig(entry.key) != null) {
            return
        }
        value.engine?.observe(null, EngineLoadCallback(entry, isLocal))
    }

    /**
     * 是否本地存储
     */
    private fun isLocalCache(configEngineVo: ApolloConfigEngineVo): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(configEngineVo), this, changeQuickRedirect, false, 19436, arrayOf(
                ApolloConfigEngineVo::class.java
            ), Boolean::class.javaPrimitiveType)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        // Any type other than LOCAL_CACHE, including APP_FORE_BACK_SWITCH, counts as non-local.
        return configEngineVo.type == ApolloEnumRule.LOCAL_CACHE.value
    }

    /**
     * 读取配置文档的策略
     */
    suspend fun loadEngineData() {
        // Locking before try means finally unlocks only a lock that is held; a second caller
        // suspends until this pass ends.
        mutex.lock()
        try {
            if (ApolloConfigManager.apolloMap.isEmpty()) {
                return
            }
            // 排除前后台切换类型的配置
            val filterEntrySet = ApolloConfigManager.apolloMap.filter {
                // Entries with a null value pass this filter, since a null type differs from the
                // switch value; loadEntry then drops them.
                return@filter it.value?.type != ApolloEnumRule.APP_FORE_BACK_SWITCH.value
            }
            if (filterEntrySet.isEmpty()) {
                return
            }
            // filter built a new map under the lock, so this loop walks a snapshot of apolloMap.
            filterEntrySet.forEach {
                ApolloConfigManager.loadEntry(it)
            }
        } finally {
            mutex.unlock()
        }
    }

    suspend fun loadForeBackSwitchData() {
        mutex.lock()
        try {
            if (ApolloConfigManager.apolloMap.isEmpty()) {
                return
            }
            // 只保留前后台切换类型的配置
            val filterEntrySet = ApolloConfigManager.apolloMap.filter {
                // Complement of the loadEngineData filter, except that null-valued entries are
                // excluded here.
                return@filter it.value?.type == ApolloEnumRule.APP_FORE_BACK_SWITCH.value
            }
            if (filterEntrySet.isEmpty()) {
                return
            }
            filterEntrySet.forEach {
                ApolloConfigManager.loadEntry(it)
            }
        } finally {
            mutex.unlock()
        }
    }
}
