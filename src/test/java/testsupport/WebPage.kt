package testsupport

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import app.base.util.ServiceRegistry
import app.base.util.SharedPrefsStore
import app.boot3.ModuleConfig
import app.route.launch.ZZRouterInitializer
import app.router2.RouteDispatcher
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ralsavex.module.webview.container.buz.whitelist.WhiteListManager
import com.ralsavex.module.webview.container.widget.WebContainerLayout
import com.ralsavex.zennolio.module.boot.WebViewBoot
import com.ralsavex.zennolio.module.debug.activity.DebugPageActivity
import com.ralsavex.zennolio.webview.wrapper.view.WebContainerActivity
import com.ralsavex.zennolio.webview.wrapper.view.WebContainerFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity.IntentForResult
import webcontainer.ability.ExecuteCmdJsBridge
import java.time.Duration

/**
 * A web page in the app's own web container, as the route `web` opens it: the router's
 * WebViewEntrance gives the WebContainerActivity intent, whose WebContainerFragment loads the url.
 * [call] runs a bridge ability as the page's script does (`ralsavexMApplication.executeCmd(name,
 * json)` on the interface the container put into its WebView); [answers] are what the container
 * then sent back to the page's callback function (the test class names [RecordingWebView] in its
 * @Config shadows).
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
        // The page's script runs once the container loaded the page (after its whitelist check).
        until("the page to load") { webView.url != null }
        val bridge = shadowOf(webView).getJavascriptInterface("ralsavexMApplication") as ExecuteCmdJsBridge
        bridge.executeCmd(name, json)
        idle()
    }

    /**
     * Every answer the container sent to the page's [callback], in order: its state code and its data
     * (the test names [RecordingWebView] in its shadows).
     */
    fun answers(callback: String): List<Pair<String, JsonObject>> {
        val pattern = Regex("^javascript:" + Regex.escape(callback) + "\\('([^']*)','(.*)'\\)$", RegexOption.DOT_MATCHES_ALL)
        return RecordingWebView.evaluated.mapNotNull { js ->
            val match = pattern.find(js) ?: return@mapNotNull null
            val json = match.groupValues[2].replace("\\'", "'")
            val data = if (json == "null" || json.isEmpty()) JsonObject() else JsonParser.parseString(json).asJsonObject
            match.groupValues[1] to data
        }
    }

    /** Idles the main looper until the page's [callback] got an answer (abilities may answer off the main thread); the first one. */
    fun awaitAnswer(callback: String): Pair<String, JsonObject> {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            answers(callback).firstOrNull()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer to $callback; evaluated: " + RecordingWebView.evaluated)
    }

    /** Idles the main looper until [done] holds (a call's dispatch resumes on the main thread after the whitelist check). */
    fun until(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Waits for the next start of [screen] (from the page, or from a screen it opened): Robolectric
     * records every start of the process in one for-result queue, the plain ones with request code -1,
     * so the starts before it are passed over.
     */
    fun started(screen: Class<*>, from: Activity = activity): IntentForResult {
        var found: IntentForResult? = null
        until("${screen.simpleName} to start") {
            while (found == null) {
                val next = shadowOf(from).nextStartedActivityForResult ?: break
                if (next.intent.component?.className == screen.name) found = next
            }
            found != null
        }
        return found!!
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    companion object {
        /**
         * The stand-in server that the pages' requests reach (the app's proxy switch on); one per test
         * process, as the container's HTTP client keeps the proxy of its first request.
         */
        @JvmStatic
        val net: StandInNetwork by lazy { StandInNetwork().start() }

        /**
         * The boot tasks a web page rests on, as at launch: the utils' globals, the router (scheme
         * zzheroclub), the WebView boot (which makes the web container's config); and the web
         * whitelist that an earlier page's container downloaded from the app's host and stored.
         */
        @JvmStatic
        fun boot() {
            net
            (ServiceRegistry.falseModeSwitch as SharedPrefsStore).setBoolean("proxy_key", true)
            StandInNetwork.utils()
            val config = ModuleConfig.newBuilder().setApplication(RuntimeEnvironment.getApplication())
                .put("APP_CODE_NAME", "zzheroclub").build()
            ZZRouterInitializer().execute2(config)
            WebViewBoot().execute2(config)
            var outcome: String? = null
            WhiteListManager.instance.executeUpdate(object : WhiteListManager.UpdateCallback {
                override fun onSuccess() { outcome = "stored" }
                override fun onThrottled() { outcome = "throttled" }
                override fun onError() { outcome = "not reached" }
                override fun onFailed() { outcome = "refused" }
            })
            net.await("the whitelist download") { outcome != null }
            if (outcome != "stored") throw AssertionError("the whitelist download: $outcome")
        }

        /** Opens [url] through the route `web` from a running screen, as a link in the app does. */
        @JvmStatic
        fun open(url: String, extra: String = ""): WebPage {
            RecordingWebView.evaluated.clear()
            val host = Robolectric.buildActivity(DebugPageActivity::class.java).setup().get()
            RouteDispatcher.buildBusFromString(
                "zzheroclub://jump/core/web/jump?url=" + Uri.encode(url) + extra
            ).jumpFromContext(host)
            shadowOf(Looper.getMainLooper()).idle()
            val started = shadowOf(host).nextStartedActivity
                ?: throw AssertionError("the route web started no screen")
            shadowOf(host).nextStartedActivityForResult // the same start, which Robolectric records there too
            val controller = Robolectric.buildActivity(WebContainerActivity::class.java, started).setup()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            val fragment = controller.get().supportFragmentManager.fragments
                .filterIsInstance<WebContainerFragment>().single()
            return WebPage(controller, fragment)
        }
    }
}
