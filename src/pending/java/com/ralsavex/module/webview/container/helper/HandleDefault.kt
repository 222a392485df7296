package com.ralsavex.module.webview.container.helper

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient.FileChooserParams
import com.ralsavex.module.webview.container.WebContainer

/**
 * file chooser 默认流程（拉起 webview 提供的 intent）
 * @param fileChooserParams webview 默认的配置，这里作为 intent 的入参
 * @param filePathCallback 向 webview 反馈是否成功、文件 uri
 */
private suspend fun WebFileChooseHelper.handleDefault(
    fileChooserParams: FileChooserParams,
    filePathCallback: ValueCallback<Array<Uri>>,
) {
    // Any exception from building the intent, launching it or delivering the result is logged and
    // answered with null, so the page's file input is always released.
    runCatching {
        val intent = fileChooserParams.createIntent().apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // Suspends until the launched activity returns its result code and optional data intent.
        val (resultCode, dataIntent) = startForResult(intent)

        /**
         * 给到 result uri 读权限
         * 但要保证 ‘result != null’
         */
        dataIntent?.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // parseResult turns a cancelled or empty result into null, which WebView treats as no
        // selection.
        filePathCallback.onReceiveValue(
            FileChooserParams.parseResult(resultCode, dataIntent)
        )
    }.onFailure { error ->
        WebContainer.Companion.getConfig().logger.error("WebContainer_WebFileChooser", error)
        // 通知失败结果
        filePathCallback.onReceiveValue(null)
    }
}
