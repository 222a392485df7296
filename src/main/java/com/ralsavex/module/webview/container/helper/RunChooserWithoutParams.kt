/*
 * Starts the handler's takePhoto flow, passing it the WebView callback without any of the page's
 * chooser settings.
 */
package com.ralsavex.module.webview.container.helper

import android.net.Uri
import android.webkit.ValueCallback

/**
 * 不带 web page 配置的选择流程
 */
internal suspend fun runChooserWithoutParams(
    handler: WebFileChooseHelper.ImageHandler,
    callback: ValueCallback<Array<Uri>>,
) {
    handler.takePhoto(callback)
}
