/*
 * Adds a query-parameter veto on top of the inherited blacklist-aware validation. A URL that
 * passes the parent check still becomes an error result when it carries notAddZZCookie=1. A URL
 * the parent rejects is returned unchanged.
 */
package com.ralsavex.module.webview.container.buz.whitelist.verifystrategy

import android.net.Uri
import com.ralsavex.module.webview.container.buz.whitelist.ValidateResult
import com.ralsavex.module.webview.container.buz.whitelist.WhiteListExtendVO

class NotAddZZCookieStrategy : WithBlacklistStrategy() {
    override suspend fun validate(
        whiteArray: Set<String>,
        loadUrl: String,
        currentUrl: String?,
        firstLoadUrl: String?,
        extendVO: WhiteListExtendVO?
    ): ValidateResult {
        val validateResult = super.validate(whiteArray, loadUrl, currentUrl, firstLoadUrl, extendVO)
        if (validateResult.isValid()) {
            val uri: Uri = Uri.parse(loadUrl)
            val parameterNames = uri.getQueryParameterNames()
            // parameter names are matched ignoring case; lookup failures count as absent
            val notAddZZCookie = try {
                // Query parameter names are a set. If several names differ only in case, only the
                // first one found is read.
                parameterNames
                    .firstOrNull { it.equals("notAddZZCookie", true) }
                    ?.let { uri.getQueryParameter(it) }
            } catch (e: Exception) {
                null
            }
            // The literal is the receiver, so a null value compares false. A missing parameter or
            // a caught exception keeps the parent's result, and only exactly "1" triggers the
            // veto; "true" or " 1" do not.
            return if ("1".equals(notAddZZCookie)) {
                ValidateResult.errorResult()
            } else {
                validateResult
            }
        } else {
            return validateResult
        }
    }
}
