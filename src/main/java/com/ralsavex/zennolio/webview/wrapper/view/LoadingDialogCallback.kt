package com.ralsavex.zennolio.webview.wrapper.view

import app.dialog.model2.PopupInfo
import app.dialog3.DialogCallback
import app.webview.dialog.LoadingDialogData
import com.ralsavex.zennolio.webview.wrapper.data.WebViewCommonViewModel

/**
 * Result of the page's loading dialog. The dialog reports -1 and closes itself when its close
 * button is pressed and when it stops, so the page's handle to it is dropped then; the page itself
 * stays open underneath.
 */
class LoadingDialogCallback(
    private val commonViewModel: WebViewCommonViewModel,
    private val fragment: WebContainerFragment
) : DialogCallback<LoadingDialogData>() {

    override fun onResult(popupInfo: PopupInfo) {
        if (popupInfo.code == -1 && fragment.isAdded) {
            commonViewModel.closableLoadingDialog = null
        }
    }
}
