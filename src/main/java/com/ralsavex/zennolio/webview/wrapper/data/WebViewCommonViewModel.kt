/*
 * Keeps shared web page state: a token built once from the coverage uid plus the creation time in
 * milliseconds, the app version name, and an optional loading dialog handle.
 */
package com.ralsavex.zennolio.webview.wrapper.data

import androidx.lifecycle.ViewModel
import lib.platform.infra.coverage.config.CoverageConfig
import app.base.util.ServiceRegistry
import app.dialog.api.DialogHandle

class WebViewCommonViewModel : ViewModel() {
    private val mTT: String = CoverageConfig.coverageService.uid + System.currentTimeMillis()
    val versionName: String = ServiceRegistry.appInfo.versionName
    var closableLoadingDialog: DialogHandle? = null

    fun getTT(): String {
        return mTT
    }
}
