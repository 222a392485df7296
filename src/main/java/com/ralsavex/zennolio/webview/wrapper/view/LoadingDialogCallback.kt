package com.ralsavex.zennolio.webview.wrapper.view

import app.dialog.model2.PopupInfo
import app.dialog3.DialogCallback
import app.webview.dialog.LoadingDialogData
import com.ralsavex.zennolio.webview.wrapper.data.WebViewCommonViewModel

/**
 * Result of the page's loading dialog: the dialog reports -1 when its close button is pressed (or
 * it stops) and closes itself, so its handle is dropped and the web page is closed with it.
 */
class LoadingDialogCallback(
    private val commonViewModel: WebViewCommonViewModel,
    private val fragment: WebContainerFragment
) : DialogCallback<LoadingDialogData>() {

    override fun onResult(popupInfo: PopupInfo) {
        commonViewModel.closableLoadingDialog = null
        if (popupInfo.code == -1 && fragment.isAdded && !fragment.isRemoving) {
            fragment.closeWebPage()
        }
    }
}
