/*
 * Adds a "tt" query parameter, taken from the shared WebViewCommonViewModel, to a web page URL as
 * one of the appenders in UrlAppenderRegistry's list. Each method first offers its call to
 * Robust's PatchProxy, and the body runs only when no patch handles it. The fragment variant then
 * falls back to the interface default, which ends in appendParam.
 */
package app.web.urlparams

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.util.ServiceRegistry
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.zennolio.webview.wrapper.data.WebViewCommonViewModel

class TtUrlAppender : UrlAppenderRegistry.UrlAppender {
    override fun appendParam(url: String, viewModelProvider: ViewModelProvider): String {
        // When a Robust patch is installed through changeQuickRedirect, its returned string is
        // used and the body below is skipped.
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(url, viewModelProvider),
            this,
            changeQuickRedirect,
            false,
            18309,
            arrayOf<Class<*>?>(String::class.java, ViewModelProvider::class.java),
            String::class.java
        )
        if (result.isSupported) {
            return result.result as String
        }
        val viewModel = viewModelProvider.get(
            WebViewCommonViewModel::class.java
        )
        // An empty tt returns the URL unchanged, so an empty parameter is never added.
        if (viewModel.getTT().isEmpty()) {
            return url
        }
        // The URL, the key "tt" and the view model's value are handed to urlUtils.addParameter,
        // which builds the result.
        return ServiceRegistry.urlUtils.addParameter(url, "tt", viewModel.getTT())
    }

    override fun appendParamForFragment(
        fragment: Fragment,
        url: String,
        viewModelProvider: ViewModelProvider
    ): String {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(fragment, url, viewModelProvider),
            this,
            changeQuickRedirect,
            false,
            18310,
            arrayOf<Class<*>?>(
                Fragment::class.java,
                String::class.java,
                ViewModelProvider::class.java
            ),
            String::class.java
        )
        if (result.isSupported) {
            return result.result as String
        }
        // The interface default ignores the fragment and calls appendParam.
        return super.appendParamForFragment(fragment, url, viewModelProvider)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
