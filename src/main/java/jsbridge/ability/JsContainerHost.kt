/*
 * Lets a container drive its hosting screen: loading indicators keyed by a style string, closing,
 * swipe-to-close, an error page, the title, and access to the host activity or fragment. Only
 * showLoading and applyTitle have default bodies.
 */
package jsbridge.ability

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

interface JsContainerHost {

    /**
     * 显示加载等待
     */
    fun showLoading(style: String) {}

    /**
     * 隐藏加载等待
     */
    fun hideLoading(style: String?)

    /**
     * 是否显示加载等待
     */
    fun isLoadingShown(style: String?): Boolean

    /**
     * 关闭页面
     */
    fun closeWebPage()

    /**
     * Either may return null, and the extension properties below pass that value on unchanged.
     */
    fun getHostActivity(): FragmentActivity?
    fun getHostFragment(): Fragment?

    /**
     * 设置是否支持下滑关闭
     */
    fun setSwipeCloseEnabled(enabled: Boolean)

    /**
     * 显示页面错误页
     */
    fun showError(msg: String?)

    /**
     * 设置页面标题，默认不处理
     */
    fun applyTitle(title: String?) {}
}

/**
 * Property forms of [JsContainerHost.getHostActivity] and [JsContainerHost.getHostFragment].
 */
val JsContainerHost.hostActivity: FragmentActivity? get() = getHostActivity()
val JsContainerHost.hostFragment: Fragment? get() = getHostFragment()
