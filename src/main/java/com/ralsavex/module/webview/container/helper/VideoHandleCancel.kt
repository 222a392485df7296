/*
 * Dismissal action for the video chooser that answers the file callback with null, but only while
 * the shared flag shows that no option was picked.
 */
package com.ralsavex.module.webview.container.helper

import android.net.Uri
import android.webkit.ValueCallback
import kotlin.jvm.internal.Ref

internal class VideoHandleCancel(
    private val clicked: Ref.BooleanRef,
    private val filePathCallback: ValueCallback<Array<Uri>>,
) : () -> Unit {

    override operator fun invoke() {
        if (!clicked.element) {
            filePathCallback.onReceiveValue(null)
        }
    }
}
