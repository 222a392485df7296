/*
 * Holds one chrome-client delegate and one web-view-client delegate for the ViewModel's lifetime.
 * A slot is filled only while it is empty, so the first delegate stored stays. Both getters use
 * !!, so they throw until a setter or initDefaultIfNull has filled that slot.
 */
package com.ralsavex.zennolio.webview.wrapper.data

import androidx.lifecycle.ViewModel
import app.webview.bridge.WebViewClientDelegate
import com.ralsavex.zennolio.webview.wrapper.delegate.ZZWebChromeClientDelegate

class WebViewClientViewModel : ViewModel() {
    private var zzWebChromeClientDelegate: ZZWebChromeClientDelegate? = null
    private var zzWebViewClientDelegate : WebViewClientDelegate?=null

    fun getZZWebChromeClientDelegate(): ZZWebChromeClientDelegate {
        return zzWebChromeClientDelegate!!
    }

    fun getZZWebViewClientDelegate(): WebViewClientDelegate {
        return zzWebViewClientDelegate!!
    }


    internal fun initDefaultIfNull(){
        if (zzWebChromeClientDelegate == null) {
            zzWebChromeClientDelegate = ZZWebChromeClientDelegate()
        }
        if (zzWebViewClientDelegate == null) {
            zzWebViewClientDelegate = WebViewClientDelegate()
        }
    }


    /**
     * This is ignored once a delegate is stored, including a default from initDefaultIfNull, so a
     * custom delegate must be set before that runs.
     */
    fun setZZWebChromeClientDelegate(delegate: ZZWebChromeClientDelegate){
        if (zzWebChromeClientDelegate == null) {
            zzWebChromeClientDelegate = delegate
        }
    }

    fun setZZWebViewClientDelegate(delegate : WebViewClientDelegate){
        if (zzWebViewClientDelegate == null) {
            zzWebViewClientDelegate = delegate
        }
    }

}
