/*
 * Implements JsContainerHost with no fragment or activity behind it. Both host getters return null
 * and isLoadingShown is always false, so callers must accept a missing host.
 */
package app.rn.prerender

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import jsbridge.ability.JsContainerHost

/**
 * JsContainerHost stub without a host: every callback is a no-op.
 */
class EmptyHostCallback : JsContainerHost {
    override fun getHostFragment(): Fragment? = null
    override fun getHostActivity(): FragmentActivity? = null
    override fun closeWebPage() {}
    override fun showError(error: String?) {}
    override fun hideLoading(style: String?) {}
    override fun isLoadingShown(style: String?): Boolean = false
    override fun setSwipeCloseEnabled(enabled: Boolean) {}
}
