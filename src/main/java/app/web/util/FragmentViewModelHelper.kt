/*
 * Creates a ViewModelProvider scoped to a fragment. It returns null instead of failing when the
 * fragment is null or the provider cannot be built.
 */
package app.web.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

object FragmentViewModelHelper {
    @JvmStatic
    fun getViewModelProvider(fragment: Fragment?): ViewModelProvider? {
        // The call is proxied as static, with a null receiver, because the function is marked
        // JvmStatic.
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(fragment),
            null,
            changeQuickRedirect,
            true,
            18316,
            arrayOf<Class<*>?>(Fragment::class.java),
            ViewModelProvider::class.java
        )
        if (result.isSupported) {
            return result.result as ViewModelProvider?
        }
        var viewModelProvider: ViewModelProvider? = null
        if (fragment != null) {
            // Any Throwable is swallowed here, so callers must be ready for a null provider.
            try {
                viewModelProvider = ViewModelProvider(fragment)
            } catch (ignore: Throwable) {
            }
        }
        return viewModelProvider
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
