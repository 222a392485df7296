/*
 * Passes a URL when its host equals or ends with any whitelist entry; only the URL is read, and a
 * missing host or no match gives the unsupported result.
 */
package i.d0.i.f0.b.e.whitelist.strategy

import android.net.Uri
import com.ralsavex.module.webview.container.buz.whitelist.ValidateResult
import com.ralsavex.module.webview.container.buz.whitelist.WhiteListExtendVO

/**
 * 基于主机后缀的白名单校验方案
 */
class HostSuffixWhiteListStrategy : WhiteListStrategy {
    override suspend fun validate(
        whiteList: Set<String>,
        url: String,
        referrer: String?,
        origin: String?,
        extendVO: WhiteListExtendVO?
    ): ValidateResult {

        val host = Uri.parse(url).host ?: return ValidateResult.unsupportedResult()

        for (policy in whiteList) {
            if (matchesSuffix(host, policy)) {
                return ValidateResult.passResult()
            }
        }
        return ValidateResult.unsupportedResult()
    }

    private fun matchesSuffix(host: String, policy: String): Boolean {
        if (policy.isEmpty()) {
            return false
        }
        // A leading dot matches subdomains only: .example.com accepts a.example.com but not
        // example.com.
        if (policy.startsWith(".")) {
            return host.endsWith(policy)
        }
        // Requiring the dot keeps example.com from accepting badexample.com.
        return host == policy || host.endsWith(".$policy")
    }
}
