package com.ralsavex.zennolio.apollo.manager

import app.common.core.apollo.cache.ApolloConfigLocalCache
import app.common.core.net.callback.RequestCallback
import com.ralsavex.zennolio.apollo.ApolloEnumRule
import com.ralsavex.zennolio.apollo.vo.ApolloGlobalConfigVo
import com.ralsavex.zennolio.apollo.vo.HeroApolloConfigVo

import kotlinx.coroutines.sync.Mutex

import java.util.concurrent.ConcurrentHashMap

object HeroApolloConfigManager {
    /** Apollo 配置信息 */
    private val apolloMap: ConcurrentHashMap<String, HeroApolloConfigVo> by lazy {
        ConcurrentHashMap<String, HeroApolloConfigVo>()
    }

    /** Apollo 配置主动请求接口后缓存的结果信息 */
    private val apolloConfigMap: ConcurrentHashMap<String, ApolloGlobalConfigVo> by lazy {
        ConcurrentHashMap<String, ApolloGlobalConfigVo>()
    }

    /**
     * @return true to refresh data manually
     * @return false to invalidate the refresh
     */
    private fun rule(key: String): Boolean {
        // This returns true when the key has no result yet. The caller negates it, so "not rule"
        // means a cached result exists.
        return !(apolloConfigMap.containsKey(key) && apolloConfigMap[key] != null)
    }

    /**
     * Same as [rule], checked against the Apollo config data instead of the global config results
     */
    private fun cachedConfigRule(key: String): Boolean {
        return !(apolloMap.containsKey(key) && apolloMap[key] != null)
    }

    /**
     * Mutex
     * Up to 1 coroutine can ask for Apollo config at the same time
     */
    private val mutex =
        Mutex()

    /**
     * If you have the memory cache, just return the result
     * Try to use the disk cache for LOCAL_CACHE configs
     */
    fun getGlobalConfig(key: String?): ApolloGlobalConfigVo? {
        if (key.isNullOrBlank()) return null

        // The result map is checked before the disk. So a value fetched from the engine replaces
        // the disk copy for the rest of the process.
        if (apolloConfigMap.isNotEmpty() && !rule(key)) return apolloConfigMap[key]

        val value = getCachedConfig(key)
        if (value == null) {
            return null
        } else if (value.isLocalCache()) {
            val localVo = ApolloConfigLocalCache.getConfig(key)
            if (localVo != null) {
                apolloConfigMap[key] = localVo
                return localVo
            }
        }

        return null
    }

    /**
     * Only returning Apollo config data if the memory cache exists
     */
    fun getCachedConfig(key: String?): HeroApolloConfigVo? {
        if (key.isNullOrBlank()) return null

        return if (apolloMap.isNotEmpty() && !cachedConfigRule(key)) apolloMap[key] else null
    }

    /**
     * Loading Apollo Config Data:
     *    * LOCAL_CACHE configs first try the memory cache, then the disk cache
     *    * Otherwise request the data from the engine
     */
    private fun loadEntry(entry: Map.Entry<String, HeroApolloConfigVo>?) {
        if (entry == null) return
        if (entry.key.isBlank()) return

        val value = entry.value
        if (value == null) {
            return
        }

        val isLocalCache = value.isLocalCache()
        // A LOCAL_CACHE entry that is already in memory or on disk skips the network request. If
        // the disk copy is found, getGlobalConfig also puts it into apolloConfigMap.
        if (isLocalCache && getGlobalConfig(entry.key) != null) {
            return
        }

        value.engine?.request(
            null,
            ApolloConfigCallback(entry, isLocalCache)
        )
    }

    private fun HeroApolloConfigVo.isLocalCache(): Boolean {
        return type == ApolloEnumRule.LOCAL_CACHE.value
    }

    internal class ApolloConfigCallback(
        val entry: Map.Entry<String, HeroApolloConfigVo>,
        val isLocal: Boolean
    ) : RequestCallback {

        /**
         * Failures and errors are ignored. The key stays without a result and is requested again
         * on the next load pass.
         */
        override fun onFail(respCode: Int?, errMsg: String?) {
        }

        override fun onError(throwable: Throwable?) {
        }

        override fun onSuccess(resultEntity: Any?) {
            // This cast throws if the engine delivers a non-null result of a different type.
            val resultData: ApolloGlobalConfigVo? = resultEntity as ApolloGlobalConfigVo?;
            handleCallback(resultData)
        }

        private fun handleCallback(resultData: ApolloGlobalConfigVo?) {
            if (resultData != null) {
                // 更新缓存信息
                apolloConfigMap[entry.key] = resultData
                // Only LOCAL_CACHE results are written to disk. Other types live in memory only.
                if (isLocal) {
                    // 更新本地缓存
                    ApolloConfigLocalCache.saveConfig(
                        entry.key,
                        resultData
                    )
                }
            }
        }

    }

    suspend fun loadEngineData() {
        // The lock is held across every loadEntry call, so the two preload passes never run at the
        // same time. Callbacks arrive later and write to apolloConfigMap outside the lock.
        mutex.lock()
        try {
            if (apolloMap.isEmpty()) return

            // Don't preload APP_FORE_BACK_SWITCH rule
            val data = apolloMap.filter { it.value?.type != ApolloEnumRule.APP_FORE_BACK_SWITCH.value }
            if (data.isEmpty()) return

            for (entry in data) {
                loadEntry(entry)
            }
        } finally {
            mutex.unlock()
        }
    }

    // Only run rule APP_FORE_BACK_SWITCH from Apollo
    suspend fun loadForeBackSwitchData() {
        mutex.lock()
        try {
            if (apolloMap.isEmpty()) return

            // Filter rule is APP_FORE_BACK_SWITCH
            val data = apolloMap.filter { it.value?.type == ApolloEnumRule.APP_FORE_BACK_SWITCH.value }
            if (data.isEmpty()) return

            for (entry in data) {
                loadEntry(entry)
            }
        } finally {
            mutex.unlock()
        }
    }

}
