package com.ralsavex.module.webview.container.helper

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient.FileChooserParams

/**
 * 按 web page 的配置选择照片
 * @param callback 向 webview 反馈选择结果
 * @param params web page 流程的配置
 */
internal suspend fun runChooserWithParams(
    handler: WebFileChooseHelper.ImageHandler,
    callback: ValueCallback<Array<Uri>>,
    params: FileChooserParams,
) {
    // Uses the page's accept types and multiple-selection settings through params.
    handler.choosePhoto(callback, params)
}
