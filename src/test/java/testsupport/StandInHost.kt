package testsupport

import app.boot3.ModuleConfig
import app.network.ZZNetworkManager
import app.util2.FixedProxySelector
import app.util3.AppContext
import com.ralsavex.zennolio.module.boot.NetworkBoot
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer
import java.io.File
import java.io.FileOutputStream
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector

/**
 * Shared set-up of the tests that reach the stand-in server: the device trusts its authority and
 * reaches it through the app's proxy switch, and the boot tasks before a page run as at launch
 * (app context, network).
 */
object StandInHost {

    @JvmStatic
    fun config(): ModuleConfig = ModuleConfig.newBuilder().setApplication(RuntimeEnvironment.getApplication())
        .put("APP_CODE_NAME", "exampleapp").put("VERSION_NAME", "4.20.0").build()

    @JvmStatic
    fun start(server: StandInServer): ModuleConfig {
        val port = server.start()
        val store = File.createTempFile("stand-in-trust", ".p12")
        FileOutputStream(store).use { server.trustStore().store(it, "standin".toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", store.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "standin")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        ProxySelector.setDefault(FixedProxySelector(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", port))))
        AppContext.getInstance().setApplication(RuntimeEnvironment.getApplication())
        val config = config()
        NetworkBoot().execute2(config)
        return config
    }

    /** The boot task that pages tracking their clicks rest on (ZPM). */
    @JvmStatic
    fun bootTracking(config: ModuleConfig) {
        app.boot2.ZpmBoot().execute2(config)
    }

    @JvmStatic
    fun stop(server: StandInServer) {
        // The app's calls in flight end first (for at most 5 s): one cut off by the stop fails on its own thread, and
        // what it posts then (an error toast) ran in the next test's set-up, before its application is made.
        val calls = ZZNetworkManager.getOkHttpClient()?.dispatcher()
        val end = System.nanoTime() + 5_000_000_000
        while (calls != null && calls.runningCallsCount() + calls.queuedCallsCount() > 0 && System.nanoTime() < end) Thread.sleep(20)
        server.stop()
        ProxySelector.setDefault(null)
    }
}
