/*
 * Cancels the WebView file request when it is invoked before any chooser option has been picked.
 */
package com.ralsavex.module.webview.container.helper

import android.net.Uri
import android.webkit.ValueCallback
import kotlin.jvm.internal.Ref

/**
 * 用户没有点击任何选项时，webview 应该收回 input 的点击状态
 */
private class CallbackFallback(
    private val clicked: Ref.BooleanRef,
    private val filePathCallback: ValueCallback<Array<Uri>>,
) : () -> Unit {
    override fun invoke() {
        // A false flag means no option ran, so null resets the input.
        if (!clicked.element) {
            // 无操作，通知失败结果，恢复 webview input 状态
            filePathCallback.onReceiveValue(null)
        }
    }
}
