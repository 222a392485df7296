package app.web.urlparams

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.util.ServiceRegistry
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.zennolio.webview.wrapper.data.WebViewCommonViewModel

/**
 * Adds a "zzv" query parameter, taken from the versionName of the shared WebViewCommonViewModel,
 * to a web page URL as one of the appenders in UrlAppenderRegistry's list. Each method first
 * offers its call to Robust's PatchProxy, and the body runs only when no patch handles it. The
 * fragment variant then falls back to the interface default, which ends in appendParam.
 */
class VersionUrlAppender : UrlAppenderRegistry.UrlAppender {
    override fun appendParam(url: String, viewModelProvider: ViewModelProvider): String {
        // When a Robust patch is installed through changeQuickRedirect, its returned string is
        // used and the body below is skipped.
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(url, viewModelProvider),
            this,
            changeQuickRedirect,
            false,
            18311,
            arrayOf<Class<*>?>(String::class.java, ViewModelProvider::class.java),
            String::class.java
        )
        if (result.isSupported) {
            return result.result as String
        }
        val viewModel = viewModelProvider.get(
            WebViewCommonViewModel::class.java
        )
        // With an empty versionName the URL comes back unchanged. With a versionName such as
        // "1.2.0", the key "zzv" and that value go to urlUtils.addParameter.
        if (viewModel.versionName.isEmpty()) {
            return url
        }
        return ServiceRegistry.urlUtils.addParameter(url, "zzv", viewModel.versionName)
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
            18312,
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
