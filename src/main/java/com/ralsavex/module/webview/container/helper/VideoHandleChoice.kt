/*
 * Turns a picked chooser row into a video action. Row 0 picks an existing video and row 1 records
 * a new one, each in a coroutine launched on the given scope. Any other index answers the callback
 * with null.
 */
package com.ralsavex.module.webview.container.helper

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class VideoHandleChoice(
    private val clicked: Ref.BooleanRef,
    private val coroutineScope: CoroutineScope,
    private val filePathCallback: ValueCallback<Array<Uri>>,
    private val handler: WebFileChooseHelper.VideoHandler,
    private val fileChooserParams: WebChromeClient.FileChooserParams?
) : (Int) -> Unit {

    override operator fun invoke(idx: Int) {
        // Set before dispatch, so a cancel action holding the same flag will not answer the
        // callback a second time.
        clicked.element = true
        when (idx) {
            0 -> {
                // The handler runs later inside launch, so invoke returns at once.
                coroutineScope.launch {
                    handler.chooseVideo(
                            filePathCallback,
                            fileChooserParams
                    )
                }
            }
            1 -> {
                coroutineScope.launch { handler.recordVideo(filePathCallback) }
            }
            else -> {
                filePathCallback.onReceiveValue(null)
            }
        }
    }
}
