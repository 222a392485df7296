package com.ralsavex.hunter.login.captchcode

import android.view.View
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.TextView
import app.login.boot.LoginBoot
import app.res3.ViewIds
import com.google.gson.JsonParser
import com.ralsavex.hunter.login.activity.LoginActivity
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ZZApplication
import com.ralsavex.zennolio.webview.wrapper.view.WebContainerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInApi
import testsupport.RecordingWebView
import testsupport.StandInHost
import testsupport.StandInNetwork
import testsupport.WebPage
import webcontainer.ability.ExecuteCmdJsBridge
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The slide captcha. When the server asks for the slider before it sends an SMS code (alert
 * code 111), the login page opens the route slideCaptcha, whose page loads the captcha url; the page's
 * script reports the slide through notifySlideResult, the captcha screen closes with its result, and
 * the login page (paused only, under the translucent captcha screen) asks for the code again with the
 * slide's session id and token.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZZApplication::class, shadows = [RecordingWebView::class])
class SlideCaptchaTest {

    private val net get() = WebPage.net
    private val codeRequests = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        // The web whitelist, as the container downloads it, holds the captcha service's host too.
        WebPage.boot()
        LoginBoot().execute2(StandInHost.config())
        // The server asks for the slider until a slide's token comes with the request.
        net.server.api().on("/zz/transfer/getvalidationcode") { exchange, _ ->
            codeRequests.add(exchange.bodyText())
            if (StandInApi.form(exchange.bodyText(), "codetoken").isNullOrEmpty())
                JsonParser.parseString("{\"alertCode\":\"111\"}")
            else JsonParser.parseString("{\"extendsMap\":{\"id\":\"sms-1\",\"type\":\"1\"}}")
        }
    }

    /** A finger at the centre of the view [id], through the page's window laid out on a 1080x1920 screen. */
    private fun tap(page: android.app.Activity, id: Int) {
        StandInNetwork.tap(page.window, page.findViewById(id))
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The login page asks for a code for a number, and the captcha screen it starts opens over it. */
    private fun openCaptcha(): Pair<ActivityController<LoginActivity>, SlideCaptchaContainerActivity> {
        val loginPage = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val login = loginPage.get()
        tap(login, ViewIds.ib_read_tip_select)
        login.findViewById<EditText>(R.id.et_mobile).setText("13812345678")
        tap(login, R.id.tv_send_captcha)

        var started: android.content.Intent? = null
        net.await("the captcha screen") { started = shadowOf(login).nextStartedActivityForResult?.intent; started != null }
        assertEquals(SlideCaptchaContainerActivity::class.java.name, started!!.component!!.className)

        val captcha = Robolectric.buildActivity(SlideCaptchaContainerActivity::class.java, started).setup().get()
        // As Android does under the captcha page: the login page pauses, and stops unless the captcha page is translucent.
        loginPage.pause()
        if (!captcha.theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent)).getBoolean(0, false)) loginPage.stop()
        return loginPage to captcha
    }

    @Test
    fun theSlidesTokenGoesBackToTheLoginPage() {
        val captcha = openCaptcha().second
        val fragment = captcha.supportFragmentManager.fragments.filterIsInstance<WebContainerFragment>().single()
        val webView = fragment.webContainerLayout!!.webView!!
        net.await("the captcha page to load") { shadowOf(webView).lastLoadedUrl != null }
        assertTrue(shadowOf(webView).lastLoadedUrl!!.startsWith("https://verify.example/spam?"))

        val bridge = shadowOf(webView).getJavascriptInterface("ralsavexMApplication") as ExecuteCmdJsBridge
        bridge.executeCmd("notifySlideResult",
            "{\"isSuccess\":\"1\",\"tip\":\"\",\"sessionid\":\"slide-session\",\"successtoken\":\"slide-token\",\"callback\":\"onSlide\"}")

        net.await("the code asked again") { codeRequests.size == 2 }
        assertTrue(captcha.isFinishing)
        assertEquals(SlideCaptchaContainerFragment.RESULT_CODE_SUCCESS, shadowOf(captcha).resultCode)
        assertEquals("slide-session", StandInApi.form(codeRequests[1], "codeid"))
        assertEquals("slide-token", StandInApi.form(codeRequests[1], "codetoken"))
        assertEquals("13812345678", StandInApi.form(codeRequests[1], "tel"))
    }

    @Test
    fun aCaptchaPageThatFailsToLoadKeepsItsErrorCoverUntilARetryLoadsIt() {
        val (loginPage, captcha) = openCaptcha()
        val layout = captcha.supportFragmentManager.fragments.filterIsInstance<WebContainerFragment>().single().webContainerLayout!!
        val webView = layout.webView!!
        net.await("the captcha page to load") { shadowOf(webView).lastLoadedUrl != null }

        // The WebView tells the container's client that the page's own url failed, then that its load finished.
        val client = shadowOf(webView).webViewClient
        client.onPageStarted(webView, webView.url, null)
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", webView.url)
        client.onPageFinished(webView, webView.url)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, captcha.findViewById<View>(R.id.loading_view).visibility)
        assertEquals("呃~ 网络不给力！", captcha.findViewById<TextView>(R.id.error_tip).text.toString())
        assertEquals(View.VISIBLE, captcha.findViewById<View>(R.id.left_btn).visibility)
        assertNotEquals(View.VISIBLE, layout.visibility)

        // 重新加载 reloads the page, which this time loads fine: the cover goes and the page shows.
        tap(captcha, R.id.left_btn)
        client.onPageStarted(webView, webView.url, null)
        client.onPageFinished(webView, webView.url)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(View.GONE, captcha.findViewById<View>(R.id.loading_view).visibility)
        assertEquals(View.VISIBLE, layout.visibility)
        // The user leaves the login page as well, so it no longer hears later slides.
        loginPage.stop().destroy()
    }
}
