package testsupport

import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import app.boot3.ModuleConfig
import app.route.launch.ZZRouterInitializer
import app.router2.RouteDispatcher
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ralsavex.module.webview.container.widget.WebContainerLayout
import com.ralsavex.zennolio.module.boot.WebViewBoot
import com.ralsavex.zennolio.module.debug.activity.DebugPageActivity
import com.ralsavex.zennolio.webview.wrapper.view.WebContainerActivity
import com.ralsavex.zennolio.webview.wrapper.view.WebContainerFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import webcontainer.ability.ExecuteCmdJsBridge
import java.time.Duration

/**
 * A web page in the app's own web container, as the route `web` opens it: the router's
 * WebViewEntrance gives the WebContainerActivity intent, whose WebContainerFragment loads the url.
 * [call] runs a bridge ability as the page's script does (`ralsavexMApplication.executeCmd(name,
 * json)` on the interface the container put into its WebView); [answer] is what the container
 * then sent back to the page's callback function.
 */
class WebPage private constructor(
    val controller: ActivityController<WebContainerActivity>,
    val fragment: WebContainerFragment,
) {
    val activity: WebContainerActivity get() = controller.get()
    val layout: WebContainerLayout get() = fragment.webContainerLayout!!
    val webView: WebView get() = layout.webView!!

    /** The page's script calls `ralsavexMApplication.executeCmd(name, json)` (protocol v1). */
    fun call(name: String, json: String) {
        val bridge = shadowOf(webView).getJavascriptInterface("ralsavexMApplication") as ExecuteCmdJsBridge
        bridge.executeCmd(name, json)
        idle()
    }

    /** The answer the container evaluated for [callback] last: its state code and its data. */
    fun answer(callback: String): Pair<String, JsonObject>? {
        val js = shadowOf(webView).lastEvaluatedJavascript ?: return null
        val match = Regex("^javascript:" + Regex.escape(callback) + "\\('([^']*)','(.*)'\\)$", RegexOption.DOT_MATCHES_ALL)
            .find(js) ?: return null
        val json = match.groupValues[2].replace("\\'", "'")
        val data = if (json == "null" || json.isEmpty()) JsonObject() else JsonParser.parseString(json).asJsonObject
        return match.groupValues[1] to data
    }

    /** Idles the main looper until the page's [callback] got an answer (abilities may answer off the main thread). */
    fun awaitAnswer(callback: String): Pair<String, JsonObject> {
        repeat(100) {
            idle()
            answer(callback)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer to $callback; last js: " + shadowOf(webView).lastEvaluatedJavascript)
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    companion object {
        /** The boot tasks a web page rests on, as at launch: the utils' globals, the router (scheme zzheroclub), the WebView boot. */
        @JvmStatic
        fun boot() {
            StandInNetwork.utils()
            val config = ModuleConfig.newBuilder().setApplication(RuntimeEnvironment.getApplication())
                .put("APP_CODE_NAME", "zzheroclub").build()
            ZZRouterInitializer().execute2(config)
            WebViewBoot().execute2(config)
        }

        /** Opens [url] through the route `web` from a running screen, as a link in the app does. */
        @JvmStatic
        fun open(url: String, extra: String = ""): WebPage {
            val host = Robolectric.buildActivity(DebugPageActivity::class.java).setup().get()
            RouteDispatcher.buildBusFromString(
                "zzheroclub://jump/core/web/jump?url=" + Uri.encode(url) + extra
            ).jumpFromContext(host)
            shadowOf(Looper.getMainLooper()).idle()
            val started = shadowOf(host).nextStartedActivity
                ?: throw AssertionError("the route web started no screen")
            val controller = Robolectric.buildActivity(WebContainerActivity::class.java, started).setup()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            val fragment = controller.get().supportFragmentManager.fragments
                .filterIsInstance<WebContainerFragment>().single()
            return WebPage(controller, fragment)
        }
    }
}
