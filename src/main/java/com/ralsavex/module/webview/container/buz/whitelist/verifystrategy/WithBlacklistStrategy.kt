/*
 * Validates a URL against an optional blacklist first and then the given whitelist, using one
 * PathWhiteListStrategy for both checks. A blacklist match returns an error result at once;
 * otherwise the whitelist check decides.
 */
package com.ralsavex.module.webview.container.buz.whitelist.verifystrategy

import com.ralsavex.module.webview.container.buz.whitelist.ValidateResult
import com.ralsavex.module.webview.container.buz.whitelist.WhiteListExtendVO
import i.d0.i.f0.b.e.whitelist.strategy.PathWhiteListStrategy
import i.d0.i.f0.b.e.whitelist.strategy.WhiteListStrategy

/**
 * 带黑名单的校验策略
 *
 */
open class WithBlacklistStrategy(
    @JvmField
    var blacklist: HashSet<String>? = null
) : WhiteListStrategy {
    @JvmField
    val blacklistVerifier = PathWhiteListStrategy()

    /**
     * [whiteList] 指白名单配置。先用黑名单校验，命中时直接返回不通过结果，否则按 [whiteList] 校验
     */
    override suspend fun validate(
        whiteList: Set<String>,
        url: String,
        host: String?,
        path: String?,
        extend: WhiteListExtendVO?
    ): ValidateResult {
        // With a null blacklist this step is skipped and only the whitelist decides.
        blacklist?.let {
            val blackResult =
                blacklistVerifier.validate(it, url, host, path, extend)
            if (blackResult.isValid()) {
                return ValidateResult.errorResult()
            }
        }
        // Reached when no blacklist is set or the blacklist did not match.
        return blacklistVerifier.validate(whiteList, url, host, path, extend)
    }
}
