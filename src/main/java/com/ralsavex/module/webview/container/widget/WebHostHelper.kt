/*
 * Runs the URL permission check inside a coroutine scope and prepares the follow-up load action.
 * checkAndInterceptUrl opens a coroutineScope and passes it, with all its arguments, to
 * layout.permissionCheckAndInterceptUrl. invokeNextAction wraps the url in a mutable holder and
 * returns an InvokeNextCallback built from that holder and its other arguments.
 */
package com.ralsavex.module.webview.container.widget

import android.net.Uri
import android.webkit.WebView
import app.webview.callback.DeprecatedWebHost
import kotlinx.coroutines.coroutineScope
import kotlin.jvm.internal.Ref

/**
 * 加载url前的鉴权与拦截：白名单校验通过（或用户在提示框确认）后执行[onNext]
 */
internal object WebHostHelper {

    /**
     * coroutineScope suspends until every child launched in the passed scope has finished, so the
     * caller resumes only after the check is done.
     */
    suspend fun checkAndInterceptUrl(
        url: String?,
        showSkeleton: Boolean,
        layout: WebContainerLayout,
        host: DeprecatedWebHost,
        methodType: String,
        webView: WebView,
        onNext: (String) -> Unit,
        setCookie: Boolean,
        appendUrl: Boolean
    ) = coroutineScope {
        layout.permissionCheckAndInterceptUrl(
            this, url, showSkeleton, host, methodType, webView, onNext, setCookie, appendUrl
        )
    }
}

/**
 * 鉴权通过后的加载动作：同步cookie、追加参数后交给[onNext]，url经由同一个引用改写
 */
internal fun invokeNextAction(
    layout: WebContainerLayout,
    nonNullHost: DeprecatedWebHost,
    url: String,
    methodType: String,
    onNext: (String) -> Unit,
    setCookie: Boolean,
    uri: Uri?,
    appendUrl: Boolean,
    appendUrlQueryParams: Boolean
): () -> Unit {
    // The Ref.ObjectRef is a mutable holder passed to the callback by reference, so a new url
    // written into it is seen by whoever holds the same ref.
    val safeUrl = Ref.ObjectRef<String>().apply { element = url }
    return InvokeNextCallback(
        layout, nonNullHost, safeUrl, methodType, onNext, setCookie, uri, appendUrl, appendUrlQueryParams
    )
}
