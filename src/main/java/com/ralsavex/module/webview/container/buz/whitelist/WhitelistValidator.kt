/*
 * Verifies URLs against a whitelist with a pluggable strategy, caching up to 16 verdicts keyed by
 * the URL without its query string. Replacing the list or the strategy clears the cache. verify
 * returns a cached verdict first; otherwise it runs the strategy on Dispatchers.IO, treats null as
 * an error and caches the outcome.
 */
package com.ralsavex.module.webview.container.buz.whitelist

import android.util.LruCache
import i.d0.i.f0.b.e.whitelist.strategy.WhiteListStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 白名单校验器：持有校验所需的据（如白名单等），并提供 [verify] 来做最终的校验。
 *
 * @property whitelist 白名单
 * @property urlChecker 校验策略
 * @property resultCache 缓存
 */
internal class WhitelistValidator {
    var whitelist: HashSet<String>? = null
        private set
    var urlChecker: WhiteListStrategy? = null
        private set
    private val resultCache = LruCache<String, ValidateResult>(16)

    /**
     * 设置白名单匹配策略，会清空缓存。
     */
    fun setUrlChecker(b: WhiteListStrategy?) {
        // The same strategy instance keeps the cache, since its stored verdicts still apply.
        if (b === urlChecker) return
        urlChecker = b
        resultCache.evictAll()
    }

    /**
     * 设置白名单数组，会清空缓存。
     */
    fun updateWhitelist(list: List<String>?) {
        whitelist = list?.toHashSet()
        resultCache.evictAll()
    }

    /**
     * 验证过程：使用当前的策略来逐一校验白名单。
     * 如果有缓存，则以缓存为依据。
     *
     * @param targetUrl 要校验的地址
     * @param currentUrl 当前的地址
     * @param initialUrl 客户端初始化的地址
     * @return 校验结果，默认为 Error。
     */
    suspend fun verify(
        targetUrl: String,
        currentUrl: String? = null,
        initialUrl: String? = null,
        whiteListExtendVO: WhiteListExtendVO? = null
    ): ValidateResult {
        // 将 queryString 去除，有优化的空间
        val key: String = targetUrl.indexOf('?').let {
            // For example, a.com/p?x=1 and a.com/p?y=2 both give the key a.com/p, so they share
            // one cached result.
            if (it != -1) {
                targetUrl.substring(0, it)
            } else {
                targetUrl
            }
        }
        val cache = resultCache.get(key)
        if (cache != null) {
            // This flags the stored instance itself, so the object returned on the first call and
            // every later hit carry cached set to true.
            cache.cached = true
            return cache
        }
        // A missing whitelist returns an error that is not cached, unlike a missing strategy
        // below.
        val list = whitelist ?: return ValidateResult.errorResult()
        val strategy = urlChecker ?: return ValidateResult.errorResult().apply {
            resultCache.put(key, this)
        }

        // 在后台调度器中执行策略校验
        val result = withContext(Dispatchers.IO) {
            strategy.validate(list, targetUrl, currentUrl, initialUrl, whiteListExtendVO)
        } ?: ValidateResult.errorResult()

        resultCache.put(key, result)
        return result
    }
}
