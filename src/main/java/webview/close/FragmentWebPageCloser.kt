/*
 * Closes a web page hosted in WebContainerFragment by finishing its activity, passing along the
 * result code kept in the fragment's WebViewRouterViewModel.
 */
package webview.close

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.webview.wrapper.data.WebViewRouterViewModel
import com.ralsavex.zennolio.webview.wrapper.view.WebContainerFragment

class FragmentWebPageCloser(val fragment: WebContainerFragment) : WebPageCloser {

    override fun closeWebPage() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 18387, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

        val activity = fragment.activity
        // If there is no activity, or it is already finishing or destroyed, there is nothing to
        // close.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        val vm = ViewModelProvider(fragment).get(WebViewRouterViewModel::class.java)
        val resultCode = vm.resultCode
        // RESULT_OK skips setResult, so the activity keeps any result set earlier. Other codes are
        // set before finish so they reach the caller.
        if (resultCode != Activity.RESULT_OK) {
            activity.setResult(resultCode)
        }
        activity.finish()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
