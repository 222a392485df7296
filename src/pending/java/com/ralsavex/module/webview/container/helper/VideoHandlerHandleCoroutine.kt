/*
 * Answers a page's video file-chooser request. When the request allows capture, it records a video
 * straight away. Otherwise it needs the parent FragmentManager of the host fragment to show a
 * dialog with two choices: picking a video or recording one. Two callbacks are passed along with
 * that dialog.
 */
package com.ralsavex.module.webview.container.helper

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import app.webview.callback.DialogItem
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class VideoHandlerHandleCoroutine(
    private val fileChooserParams: WebChromeClient.FileChooserParams,
    private val handler: WebFileChooseHelper.VideoHandler,
    private val filePathCallback: ValueCallback<Array<Uri>>,
    private val helper: WebFileChooseHelper,
    private val coroutineScope: CoroutineScope,
) {
    suspend fun run() {
        if (fileChooserParams.isCaptureEnabled) {
            handler.recordVideo(filePathCallback)
        } else {
            val fm =
                helper.hostProvider.host?.hostFragment?.parentFragmentManager ?: run {
                    // With no FragmentManager, null answers the request and run returns without a
                    // dialog.
                    filePathCallback.onReceiveValue(null)
                    return
                }
            // Flag shared by both dialog callbacks
            val selected = Ref.BooleanRef()
            helper.showChoiceDialog(
                fm, arrayOf(
                    DialogItem("选择视频"),
                    DialogItem("录像")
                ), ChooseVideoCallback(selected, filePathCallback),
                ChooseResultCallback(selected, coroutineScope, filePathCallback, handler, fileChooserParams)
            )
        }
    }
}
