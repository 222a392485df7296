package testsupport

import android.content.Intent
import android.os.Looper
import app.boot2.ReactNativeBoot
import app.boot3.ModuleConfig
import app.rn.container.listener.RNActivityLauncher
import app.route.launch.ZZRouterInitializer
import app.router2.RouteDispatcher
import com.facebook.react.bridge.JavaScriptModule
import com.facebook.react.bridge.ReactApplicationContext
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ralsavex.module.rn.container.RNContainerActivity
import com.ralsavex.module.rn.container.RNContainerFragment
import com.ralsavex.module.rn.container.RNContainerLayout
import com.ralsavex.module.rn.turbomodules.ZZBaseModule
import com.ralsavex.zennolio.module.boot.WebViewBoot
import com.ralsavex.zennolio.module.debug.activity.DebugPageActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.server.StandInServer
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * An RN page as the route `reactNative` opens it: the RN container activity the route's intent names,
 * its RNContainerFragment with the RNContainerLayout, and the page's native module
 * (`ZZNativeBaseModule`) as React asks the page's package for it. The page is opened as Android
 * opens it (created, started, resumed, shown) and builds its React instance from the app's packages.
 * React Native's engine is native code that a JVM cannot load: its start is the stand-in
 * `app.rn.engine` (the engine's thread prints its error), so no React context is created and no JS
 * runs; JS is [events], what the JS side's event emitter received.
 */
class RNPage private constructor(
    val controller: ActivityController<RNContainerActivity>,
    val layout: RNContainerLayout,
) {
    val activity: RNContainerActivity get() = controller.get()

    /** What JS received: each `RCTDeviceEventEmitter.emit(name, data)`. */
    val events = ArrayList<Pair<String, String>>()

    private val jsSide = object : ReactApplicationContext(activity) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : JavaScriptModule> getJSModule(jsInterface: Class<T>): T =
            Proxy.newProxyInstance(jsInterface.classLoader, arrayOf(jsInterface)) { _, method, args ->
                if (method.name == "emit") events.add(args[0] as String to args[1].toString())
                null
            } as T
    }

    /** The page's native module, as React gets it from the page's package by the name JS uses. */
    val module: ZZBaseModule by lazy {
        layout.delegate.reactInstanceHolder!!.nativePackage.getModule("ZZNativeBaseModule", jsSide) as ZZBaseModule
    }

    /** The page's script calls `ZZNativeBaseModule.executeCmd(name, json)`. */
    fun call(name: String, json: String) {
        module.executeCmd(name, json)
        idle()
    }

    /** The answers JS got for [callback] (`runJsCallback` events): state and data. */
    fun answers(callback: String): List<Pair<String, JsonObject>> = events
        .filter { it.first == "runJsCallback" }
        .map { JsonParser.parseString(it.second).asJsonObject.getAsJsonObject("params") }
        .filter { it.get("callback").asString == callback }
        .map { it.get("state").asString to JsonParser.parseString(it.get("data").asString).asJsonObject }

    companion object {
        /**
         * The boot tasks an RN page rests on, as at launch: network (the stand-in server), the
         * utils' globals, the router (scheme exampleapp), the WebView boot and the React Native boot.
         */
        @JvmStatic
        fun boot(server: StandInServer): ModuleConfig {
            val config = StandInHost.start(server)
            // Android gives an installed app its native library folder; Robolectric leaves it unset.
            config.application.applicationInfo.nativeLibraryDir = java.io.File(config.application.applicationInfo.dataDir, "lib").path
            StandInNetwork.utils()
            ZZRouterInitializer().execute2(config)
            WebViewBoot().execute2(config)
            ReactNativeBoot().execute2(config)
            // The slots are free, as in a fresh process (the launcher is a process-wide object).
            RNActivityLauncher.activityNames.clear()
            return config
        }

        /** The screen a link in the app is followed from. */
        @JvmStatic
        fun host(): DebugPageActivity = Robolectric.buildActivity(DebugPageActivity::class.java).setup().get()

        /** The intent that the route [url] started from [host]. */
        @JvmStatic
        fun route(host: DebugPageActivity, url: String): Intent {
            RouteDispatcher.buildBusFromString(url).jumpFromContext(host)
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(host).nextStartedActivity ?: throw AssertionError("the route started no screen: $url")
        }

        /** The page that the route's [intent] opens. */
        @JvmStatic
        fun open(intent: Intent): RNPage {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<RNContainerActivity>
            val controller = Robolectric.buildActivity(cls, intent).setup()
            idle()
            val fragment = controller.get().supportFragmentManager.fragments.filterIsInstance<RNContainerFragment>().single()
            return RNPage(controller, fragment.rnContainerLayout!!)
        }

        @JvmStatic
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }
}
