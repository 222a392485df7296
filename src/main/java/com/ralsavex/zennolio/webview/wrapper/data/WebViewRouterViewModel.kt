/*
 * Holds a web page's route parameters. initCommonData has RouteDispatcher.injectParams fill the
 * @RouteParam fields from a bundle, and most setters are private so the values change only through
 * that injection. The getters give dialog styling, with fixed default colors passed to parseColor,
 * and whether the page shows as a dialog.
 */
package com.ralsavex.zennolio.webview.wrapper.data

import android.graphics.Color
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.router2.RouteDispatcher
import app.base.util.ServiceRegistry
import com.ralsavex.zzrouter.annotation.RouteParam

@RouteParam
class WebViewRouterViewModel : ViewModel() {
    @JvmField
    @RouteParam(name = "title")
    var title: String? = null

    @RouteParam(name = "needDialog")
    var needDialog: Boolean? = null
        private set

    @RouteParam(name = "dialogBgColor")
    private var dialogBgColor: String? = null

    @RouteParam(name = "dialogBgTextColor")
    private var dialogTextColor: String? = null

    @RouteParam(name = "dialogBgText")
    private var dialogBgText: String? = null

    @RouteParam(name = "dialogBgImage")
    private var dialogBgImage: String? = null

    @RouteParam(name = "dialogBgImageFull")
    private var dialogBgImageFull: String? = null

    @RouteParam(name = "webPayForm")
    private var webFormRequest: String? = null

    @RouteParam(name = "needConfirmPay")
    var confirmPayResult: String? = null
        private set

    @RouteParam(name = "suMetric")
    var suMetric: String? = null
        private set

    @RouteParam(name = "webShowType")
    var webShowType: Int? = null
        private set

    @RouteParam(name = "SKU")
    var sku: String? = null
        private set

    @RouteParam(name = "USE_HTML_TITLE")
    public var useHtmlTitle: Boolean = false
        private set

    @RouteParam(name = "init_from")
    var initFrom: String? = null
        private set

    @RouteParam(name = "url")
    var url: String? = null
        private set

    /**
     * Slide-back and go-back both start as true, and resultCode starts at -1, so these keep those
     * values when the route does not supply them.
     */
    @RouteParam(name = "canSlideBack")
    var canSlideBack : Boolean = true
        private set

    @RouteParam(name = "RESULT_CODE")
    var resultCode : Int = -1
        private set

    @RouteParam(name = "goback")
    var needGoBack : Boolean = true
        private set

    @RouteParam(name = "EXTEND_PARCELABLE_DATA")
    var parcelable: Parcelable? = null
        private set


    fun replaceUrl() {
    }

    fun getDialogBgColor(): Int {
        // The second argument is the fallback color handed to parseColor along with the raw route
        // string, which may be null.
        return ServiceRegistry.taskQueue.parseColor(dialogBgColor, Color.parseColor("#7DB6B4"))
    }

    fun getDialogTextColor(): Int {
        return ServiceRegistry.taskQueue.parseColor(dialogTextColor, Color.parseColor("#FFFFFF"))
    }

    fun getDialogBgText(): String? {
        return dialogBgText
    }

    fun getDialogBgImage(): String? {
        return dialogBgImage
    }

    fun getDialogBgImageFull(): String? {
        return dialogBgImageFull
    }

    fun getWebFormRequest(): String? {
        return webFormRequest
    }

    fun isWebDialog(): Boolean {
        // True only when webShowType is exactly 1; null or any other value means a normal page.
        return webShowType != null && webShowType == 1
    }

    //是否是第三方APP跳转过来
    var isFromOtherAPP: Boolean? = null

    companion object {
        /**
         * Creates the page's router ViewModel on the fragment and fills its route fields from the
         * fragment's arguments, or from the host activity's extras when the fragment has none.
         */
        @JvmStatic
        fun initCommonData(fragment: Fragment) {
            // The provider is scoped to the fragment, so calling this again returns the same
            // instance and injects into it again.
            val viewModel = ViewModelProvider(fragment).get(WebViewRouterViewModel::class.java)
            val params = fragment.arguments ?: fragment.activity?.intent?.extras
            RouteDispatcher.injectParams(viewModel, params)
        }
    }
}
