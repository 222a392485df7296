/*
 * Handles the position picked in a chooser. It first sets the shared clicked flag. Positions 0 and
 * 1 then start a suspend photo flow in the given scope, and any other position reports null at
 * once.
 */
package com.ralsavex.module.webview.container.helper

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient.FileChooserParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

private class ChooserOptionSelected(
    private val clicked: Ref.BooleanRef,
    private val coroutineScope: CoroutineScope,
    private val filePathCallback: ValueCallback<Array<Uri>>,
    private val handler: WebFileChooseHelper.ImageHandler,
    private val fileChooserParams: FileChooserParams,
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        // This is set before dispatching, so anything that reads the same flag afterwards skips
        // its null result.
        clicked.element = true
        // 0、1 为两种选择流程，其余位置视为取消
        when (position) {
            // Position 0 forwards the page's FileChooserParams, while position 1 calls takePhoto
            // with no page settings.
            0 -> coroutineScope.launch {
                runChooserWithParams(handler, filePathCallback, fileChooserParams)
            }
            1 -> coroutineScope.launch {
                runChooserWithoutParams(handler, filePathCallback)
            }
            else -> filePathCallback.onReceiveValue(null)
        }
    }

}
