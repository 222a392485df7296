package com.ralsavex.zennolio.webview.wrapper.view

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import androidx.fragment.app.DialogFragment
import app.base.util.ServiceRegistry
import app.base.util.SharedPrefsStore
import app.router2.RouteDispatcher
import app.util2.FixedProxySelector
import app.webview.prerender.ManualScene
import com.ralsavex.module.webview.container.buz.whitelist.verifystrategy.WithBlacklistStrategy
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.module.debug.activity.DebugPageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import testsupport.PageBoot
import testsupport.StandInHost
import testsupport.StandInNetwork
import testsupport.RecordingWebView
import testsupport.WebPage
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import kotlinx.coroutines.runBlocking

/**
 * The route web opens the web container (WebContainerActivity with its WebContainerFragment),
 * which checks the url against the web whitelist before loading it: a url of the whitelist (as the last
 * download stored it) loads; a url the whitelist does not hold is not loaded, a safety dialog shows instead and a finger on its 关闭页面 closes the page
 * (the dialog wraps its content, its buttons in the window); a url of the cookie blacklist gets no cookies,
 * though its domain takes them. While a proxy
 * is detected and the app's proxy switch is off, the route opens no page. The title bar's back, pressed where a
 * finger reaches it (the page lies below the bar), closes a page that has nothing to go back to. The loading cover
 * that a link asks for (needDialog) closes at its close button, the page staying open under it. A video
 * that leaves fullscreen takes its cover off the window and the window out of fullscreen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWebView::class])
class WebContainerTest {

    @Before fun setUp() = WebPage.boot()

    @After fun noProxy() = ProxySelector.setDefault(null)

    @Test
    fun theRouteWebLoadsAWhitelistedUrlInTheContainer() {
        val page = WebPage.open("https://m.market.example/h5/goods?id=7")

        page.until("the page to load") { shadowOf(page.webView).lastLoadedUrl != null }
        val loaded = shadowOf(page.webView).lastLoadedUrl
        assertTrue(loaded, loaded!!.startsWith("https://m.market.example/h5/goods?id=7"))
    }

    @Test
    fun aUrlOffTheWhitelistIsNotLoadedAndItsDialogClosesThePage() {
        val page = WebPage.open("https://shop.elsewhere.example/h5/goods?id=7")

        var dialog: DialogFragment? = null
        page.until("the safety dialog") {
            dialog = page.activity.supportFragmentManager.findFragmentByTag("DomainForbiddenDialog") as DialogFragment?
            dialog != null
        }
        assertNull(shadowOf(page.webView).lastLoadedUrl)
        val root = dialog!!.dialog!!.window!!.decorView
        val texts = StandInNetwork.texts(root)
        assertTrue(texts.toString(), texts.contains("安全提示"))
        assertTrue(texts.toString(), texts.contains("暂不支持打开 https://shop.elsewhere.example/h5/goods?id=7"))
        StandInNetwork.tap(root, StandInNetwork.findText(root, "关闭页面")!!)
        page.idle()
        assertTrue(page.activity.isFinishing)
    }

    @Test
    fun theSafetyDialogOutlivesARotationAndStillClosesThePage() {
        val page = WebPage.open("https://shop.elsewhere.example/h5/goods?id=7")
        page.until("the safety dialog") { page.activity.supportFragmentManager.findFragmentByTag("DomainForbiddenDialog") != null }

        page.controller.recreate()
        page.idle()
        val root = (page.activity.supportFragmentManager.findFragmentByTag("DomainForbiddenDialog") as DialogFragment).dialog!!.window!!.decorView
        StandInNetwork.tap(root, StandInNetwork.findText(root, "关闭页面")!!)
        page.idle()
        assertTrue(page.activity.isFinishing)
    }

    @Test
    fun aVideoLeavingFullscreenGivesThePageBackItsWindow() {
        val page = WebPage.open("https://m.market.example/h5/goods?id=7")
        page.until("the page to load") { shadowOf(page.webView).lastLoadedUrl != null }
        val decor = page.activity.window.decorView as ViewGroup
        val children = decor.childCount

        // The page's video enters fullscreen and leaves it again, as the WebView tells its chrome client.
        val client = shadowOf(page.webView).webChromeClient!!
        client.onShowCustomView(View(page.activity), WebChromeClient.CustomViewCallback {})
        assertEquals(children + 1, decor.childCount)
        client.onHideCustomView()

        assertEquals(children, decor.childCount)
        assertEquals(0, page.activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    @Test
    fun aUrlOnTheCookieBlacklistGetsNoCookies() {
        val checker = WithBlacklistStrategy(hashSetOf("m.market.example/h5/pay/"))
        val cookieDomains = setOf(".market.example")

        assertFalse(runBlocking { checker.validate(cookieDomains, "https://m.market.example/h5/pay/order", null, null, null) }.isValid())
        assertTrue(runBlocking { checker.validate(cookieDomains, "https://m.market.example/h5/goods?id=7", null, null, null) }.isValid())
    }

    @Test
    fun theTitleBarsBackClosesThePage() {
        val page = WebPage.open("https://m.market.example/h5/goods?id=7")
        page.until("the page to load") { shadowOf(page.webView).lastLoadedUrl != null }

        val back = page.layout.titleBar!!.viewBinding.titlebarBackBtn
        // A device's WebView takes every touch on it (Robolectric's takes none): the page it fills lies below the bar.
        val pageArea = page.layout.findViewById<View>(R.id.webview_container)
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        assertTrue("page at ${top(pageArea)}, ${pageArea.height} px high; back ends at ${top(back) + back.height}",
            pageArea.height > 0 && top(pageArea) >= top(back) + back.height)
        StandInNetwork.tap(page.activity.window.decorView, back)
        page.idle()

        assertTrue(page.activity.isFinishing)
    }

    @Test
    fun theLoadingCoverALinkAsksForClosesAtItsCloseButton() {
        PageBoot.boot(StandInHost.config()) // its pictures are Fresco's, as after the app's boot
        val page = WebPage.open("https://m.market.example/h5/goods?id=7", "&needDialog=true&dialogBgText=" + Uri.encode("正在打开"))

        var cover: DialogFragment? = null
        page.until("the loading cover") {
            cover = page.activity.supportFragmentManager.findFragmentByTag("WebviewLoadingDialog") as DialogFragment?
            cover?.dialog != null
        }
        val root = cover!!.dialog!!.window!!.decorView
        assertTrue(StandInNetwork.texts(root).toString(), StandInNetwork.texts(root).contains("正在打开"))
        root.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 1080, 1920)
        // the close button shows at a finger's size (a tap elsewhere would reach the dialog's dimmed backdrop)
        val close = root.findViewById<View>(R.id.left_close_icon)
        assertTrue("${close.width}x${close.height} px", close.height >= 32 * root.resources.displayMetrics.density)
        StandInNetwork.tap(root, close)
        page.until("the cover to close") { page.activity.supportFragmentManager.findFragmentByTag("WebviewLoadingDialog") == null }
        assertFalse(page.activity.isFinishing)
    }

    @Test
    fun aDetectedProxyWithTheSwitchOffOpensNoPage() {
        (ServiceRegistry.falseModeSwitch as SharedPrefsStore).setBoolean("proxy_key", false)
        ProxySelector.setDefault(FixedProxySelector(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 8888))))
        val host = Robolectric.buildActivity(DebugPageActivity::class.java).setup().get()

        RouteDispatcher.buildBusFromString("zzheroclub://jump/core/web/jump?url=https%3A%2F%2Fm.market.example%2Fh5")
            .jumpFromContext(host)
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun manualPrerenderScenesAreOneKeyInASet() {
        val scene = ManualScene::class.java.getDeclaredConstructor().apply { isAccessible = true }

        assertEquals(1, hashSetOf(scene.newInstance(), scene.newInstance()).size)
    }
}
