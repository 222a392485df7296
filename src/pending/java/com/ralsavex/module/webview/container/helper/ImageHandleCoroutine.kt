/*
 * Handles the image side of a web file request. With capture enabled, it goes straight to taking a
 * photo. Otherwise it shows a two-item dialog whose cancel and choice actions are given the same
 * flag. When no host fragment manager is reachable, the callback gets null.
 */
package com.ralsavex.module.webview.container.helper

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import app.webview.callback.DialogItem
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class ImageHandleCoroutine(
    private val fileChooserParams: WebChromeClient.FileChooserParams,
    private val handler: WebFileChooseHelper.ImageHandler,
    private val filePathCallback: ValueCallback<Array<Uri>>,
    private val helper: WebFileChooseHelper,
    private val coroutineScope: CoroutineScope
) {
    //内部会调用filePathCallback.onReceiveValue
    suspend operator fun invoke() {
        // When the page requests capture, the dialog is skipped entirely.
        if (fileChooserParams.isCaptureEnabled) {
            handler.takePhoto(filePathCallback)
        } else {
            val fragMgr = helper.bridge.host?.hostFragment?.parentFragmentManager
            // With nowhere to show the dialog, the request ends here with null.
            if (null == fragMgr) {
                filePathCallback.onReceiveValue(null)
                return
            }
            // One flag instance, starting false, is passed to both the cancel action and the
            // choice action.
            val isSelect = Ref.BooleanRef()
            helper.showChooser(
                fragMgr,
                arrayOf(DialogItem("选择照片"), DialogItem("拍照")),
                ImageHandleCancel(isSelect, filePathCallback),
                ImageHandleChoice(
                    isSelect,
                    coroutineScope,
                    filePathCallback,
                    handler,
                    fileChooserParams
                )
            )
        }
    }
}
