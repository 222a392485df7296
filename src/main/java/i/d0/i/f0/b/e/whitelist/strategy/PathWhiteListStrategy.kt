/*
 * Passes a URL when its host, or a suffix of it, is whitelisted, or when host plus a path prefix
 * is; both checks recurse, trimming one label or segment per step.
 */
package i.d0.i.f0.b.e.whitelist.strategy

import android.net.Uri
import com.ralsavex.module.webview.container.buz.whitelist.ValidateResult
import com.ralsavex.module.webview.container.buz.whitelist.WhiteListExtendVO

/**
 * 基于路径的白名单校验策略
 */
open class PathWhiteListStrategy : WhiteListStrategy {
    override suspend fun validate(
        whiteList: Set<String>,
        url: String,
        referrer: String?,
        origin: String?,
        extendVO: WhiteListExtendVO?
    ): ValidateResult {
        val uri = Uri.parse(url)
        val host = uri.host ?: return ValidateResult.unsupportedResult(url)
        val path = uri.path
        if (!matchesHost(whiteList, host) && !matchesPath(whiteList, host, path)) {
            return ValidateResult.unsupportedResult(url)
        }
        return ValidateResult.passResult()
    }

    private fun matchesHost(whiteList: Set<String>, host: String?): Boolean {
        if (host.isNullOrEmpty()) {
            return false
        }
        if (whiteList.contains(host)) {
            return true
        }
        // Searching from index 1 skips a leading dot, so a.b.com is tried as .b.com, then .com,
        // then stops.
        val index = host.indexOf(".", 1)
        return if (index == -1) {
            false
        } else {
            matchesHost(whiteList, host.substring(index until host.length))
        }
    }

    private fun matchesPath(whiteList: Set<String>, host: String, path: String?): Boolean {
        if (path.isNullOrEmpty()) {
            return false
        }
        if (whiteList.contains(host + path)) {
            return true
        }
        // Starting before the last character skips a trailing slash: for /api/v1/user the keys
        // tried are host/api/v1/user, host/api/v1/, host/api/ and host/, without subdomain
        // trimming.
        val index = path.lastIndexOf("/", path.lastIndex - 1)
        return if (index == -1) {
            false
        } else {
            matchesPath(whiteList, host, path.substring(0..index))
        }
    }
}
