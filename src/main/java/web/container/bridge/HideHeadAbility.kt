/*
 * Chooses how the page header is drawn, based on the needHideHead parameter: a native title bar,
 * no title bar, a page-drawn title under a transparent status bar, or an immersive mode that also
 * resizes content to the visible window area. Without a recognised mode, it falls back to a regex
 * list of URLs from FeConfigManager. The immersive mode owns an AndroidBug5497Workaround2, whose
 * layout listener is detached on pause and reattached on resume. A web-callable method lets the
 * page ask whether the status bar was made transparent.
 */
package web.container.bridge

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.feconf.FeConfigManager
import app.common.util.NetworkUtils
import app.common.util.StatusBarTint
import app.common.util.getQueryParameterIgnoreCase
import webcontainer.ability.AbilityLifecycle
import webcontainer.ability.LegacyAbility
import webcontainer.ability.WebContainerBridge

/**
 * 是否隐藏顶部
 */
@AbilityGroupForWeb
internal class HideHeadAbility : WebContainerBridge(), AbilityLifecycle {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Set to true by modes 2 and 3, and nothing here sets it back to false, so once set it stays
     * true for this instance.
     */
    private var statusBarSupportTransparent = false

    /**
     * Exposed to the page; it answers with code 0 and support set to 1 or 0 according to
     * statusBarSupportTransparent.
     */
    @AbilityMethodForWeb
    @SuppressLint("ObsoleteSdkInt")
    fun isStatusBarSupportTransparent(req: LegacyAbility<*>) {
        if (PatchProxy.proxy(
                arrayOf(req),
                this,
                changeQuickRedirect,
                false,
                25611,
                arrayOf(LegacyAbility::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        req.callback("0", "调用成功", "support", if (statusBarSupportTransparent) "1" else "0")
    }

    /**
     * Non-null only after immersive mode ran; onPause and onResume act on it through null-safe
     * calls.
     */
    private var androidBug5497Workaround: AndroidBug5497Workaround2? = null

    /**
     * Immersive mode makes the status bar transparent, hides both title bars, sets dark status
     * icons and attaches a fresh workaround so the page resizes with the visible area. Without a
     * host activity, only the status-bar and title-bar steps run, and setTransparentStatusBar then
     * receives null.
     */
    fun needHideHead3() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                25610,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // 设置状态栏透明
        StatusBarTint.setTransparentStatusBar(getHostActivity()?.window)
        statusBarSupportTransparent = true
        webContainer.titleBar?.setVisible(false)
        webContainer.innerTitleBar?.setVisible(false)
        getHostActivity()?.apply {
            // Must run after the activity's content view exists, because the workaround looks up
            // the content child in its constructor.
            androidBug5497Workaround = AndroidBug5497Workaround2(this)
            androidBug5497Workaround?.attach()
            // 设置文字颜色为深色
            StatusBarTint.setDarkStatusIcons(window, true)
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    override fun onBindArguments(uri: Uri, arguments: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf(uri, arguments),
                this,
                changeQuickRedirect,
                false,
                25609,
                arrayOf(Uri::class.java, Bundle::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The URL takes precedence, and the Bundle is consulted only when the URL lacks
        // needHideHead.
        var needHideHead = uri.getQueryParameterIgnoreCase("needHideHead")
        if (needHideHead == null) {
            needHideHead = arguments?.getString("needHideHead")
        }
        // Drops any workaround from an earlier bind, so a new bind that does not reach immersive
        // mode leaves no layout listener running.
        androidBug5497Workaround?.removeListener()
        androidBug5497Workaround = null
        if (needHideHead != null) {
            // Modes 0 to 3 return directly and skip the regex check below. Any other value, such
            // as 5, falls through to that check, just as a missing parameter does.
            when (needHideHead) {
                "0" -> { // 展示标题
                    webContainer.titleBar?.setVisible(true)
                    webContainer.innerTitleBar?.setVisible(false)
                    return
                }

                "1" -> { // 不展示标题
                    webContainer.titleBar?.setVisible(false)
                    webContainer.innerTitleBar?.setVisible(false)
                    return
                }

                "2" -> {  // 自绘标题
                    // 设置状态栏透明
                    StatusBarTint.setTransparentStatusBar(getHostActivity()?.window)
                    statusBarSupportTransparent = true
                    webContainer.titleBar?.setVisible(false)
                    webContainer.innerTitleBar?.apply {
                        setVisible(true)
                        // Pushes the page-drawn title bar below the now transparent status bar;
                        // this mode passes false to setDarkStatusIcons, unlike mode 3.
                        setMarginTop(NetworkUtils.statusBarHeight)
                    }
                    StatusBarTint.setDarkStatusIcons(getHostActivity()?.window, false)
                    return
                }

                "3" -> {
                    needHideHead3()
                    return
                }

                else -> {

                }
            }
        }
        var isNeedHideHead = false
        // 参数未命中时，按 FeConfig 中的正则列表匹配当前链接
        isNeedHideHead = FeConfigManager.inNeedHideHeadRegexList(uri.toString())
        if (isNeedHideHead) {
            needHideHead3()
        }
    }

    override fun onPause() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                25613,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Stops resizing while paused; onResume reattaches the same workaround.
        androidBug5497Workaround?.removeListener()
    }

    override fun onResume() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                25612,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // attach removes the listener before adding it, so running onResume more than once does
        // not register it twice.
        androidBug5497Workaround?.attach()
    }

    /**
     * The remaining lifecycle callbacks only carry the patch hook and do no work of their own.
     */
    override fun onCreate() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                25614,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                25615,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
    }

    override fun onStart() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                25616,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
    }

    override fun onStop() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                25617,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
    }
}
