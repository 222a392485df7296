/*
 * Asks a remote endpoint whether a WebView load may proceed, turning the callback-based network
 * request into a suspend call. The form sends the load, current and first-load URLs plus an
 * optional extJSON built from the extension object. WhiteListCallback is handed the continuation
 * for the reply. When no reply with a result arrives, the constructor flag chooses between passing
 * and an unsupported result. Subclasses reach this path through super.validate.
 */
package com.ralsavex.module.webview.container.buz.whitelist.verifystrategy

import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.webview.container.buz.whitelist.ValidateResult
import com.ralsavex.module.webview.container.buz.whitelist.WhiteListExtendVO
import i.d0.i.f0.b.e.whitelist.WhiteListCallback
import i.d0.i.f0.b.e.whitelist.strategy.WhiteListStrategy
import app.webview.ssl.NetworkRequester
import app.log.Logger2
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import okhttp3.FormBody
import org.json.JSONObject

/**
 * Only an explicit true lets a URL pass on server failure; both null and false reject it.
 */
open class ServerVerifyStrategy(var canPassWhenCloudVerifyError: Boolean? = null) :
    WhiteListStrategy {
    //服务端判断是否通行
    private suspend fun verifyByServer(
        whiteArray: Set<String>,
        loadUrl: String,
        currentUrl: String?,
        firstLoadUrl: String?,
        extendVO: WhiteListExtendVO?
    ): ValidateResult {
        // Suspends until the continuation is resumed, either right away with null below or later
        // through the request callback.
        val validateResult = suspendCancellableCoroutine<ValidateResult?> { cont ->
            if (WebContainer.agentName.isNullOrEmpty()) {
                Logger2.t("base url is empty, validate url cancel")
                // Resuming with null skips the request and falls through to the failure handling
                // below.
                cont.resume(null)
                return@suspendCancellableCoroutine
            }
            val bodyBuilder = FormBody.Builder()
            // Absent URLs are sent as empty strings, so every request has all three fields.
            bodyBuilder.add("currentUrl", currentUrl ?: "")
            bodyBuilder.add("loadUrl", loadUrl)
            bodyBuilder.add("firstLoadUrl", firstLoadUrl ?: "")
            // A null extendVO adds no extJSON field at all.
            extendVO?.also {
                when (it) {
                    is WhiteListExtendVO.NavigateForward -> {
                        // A NavigateForward object supplies its own JSON string, which is sent
                        // as-is.
                        bodyBuilder.add("extJSON", it.json)
                    }
                    else -> {
                        // Other kinds send {"type": ...}, and Kaquan also adds key1 with its
                        // infoId.
                        val jsonObj = JSONObject().apply {
                            put("type", it.type)
                            if (it is WhiteListExtendVO.Kaquan) {
                                put("key1", it.infoId)
                            }
                        }
                        bodyBuilder.add("extJSON", jsonObj.toString())
                    }
                }
            }
            val formBody = bodyBuilder.build()
            NetworkRequester.sendRequest(
                WebContainer.agentName + "/api/zzlogic/validateloadurl",
                formBody,
                callback = WhiteListCallback(cont)
            )
        }

        // This covers both a null response and a response whose result field is null.
        if (validateResult?.result == null) {
            return if (canPassWhenCloudVerifyError == true) {
                ValidateResult.passResult()
            } else {
                ValidateResult.unsupportedResult(loadUrl)
            }
        }
        return validateResult
    }

    override suspend fun validate(
        whiteArray: Set<String>,
        loadUrl: String,
        currentUrl: String?,
        firstLoadUrl: String?,
        extendVO: WhiteListExtendVO?
    ): ValidateResult {
        return verifyByServer(whiteArray, loadUrl, currentUrl, firstLoadUrl, extendVO)
    }
}
