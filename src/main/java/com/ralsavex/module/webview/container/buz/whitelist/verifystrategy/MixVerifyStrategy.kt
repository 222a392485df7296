/*
 * Checks a URL against the local path whitelist first and uses the inherited server check only as
 * a fallback. A URL that the path check accepts is returned without any network request. A
 * rejected URL costs one server request.
 */
package com.ralsavex.module.webview.container.buz.whitelist.verifystrategy

import com.ralsavex.module.webview.container.buz.whitelist.ValidateResult
import com.ralsavex.module.webview.container.buz.whitelist.WhiteListExtendVO
import i.d0.i.f0.b.e.whitelist.strategy.PathWhiteListStrategy

class MixVerifyStrategy : ServerVerifyStrategy() {
    /**
     * Local path-based checker, consulted before any server round trip.
     */
    private val verifier = PathWhiteListStrategy()

    override suspend fun validate(
        whiteArray: Set<String>,
        loadUrl: String,
        currentUrl: String?,
        firstLoadUrl: String?,
        extendVO: WhiteListExtendVO?
    ): ValidateResult {
        val pathValidateResult = verifier.validate(
            whiteArray,
            loadUrl,
            currentUrl,
            firstLoadUrl,
            extendVO
        )
        return if (pathValidateResult.isValid()) {
            pathValidateResult
        } else {
            // The superclass is built with no argument, so canPassWhenCloudVerifyError stays null
            // and a failed server check yields the unsupported result instead of a pass.
            super.validate(whiteArray, loadUrl, currentUrl, firstLoadUrl, extendVO)
        }
    }
}
