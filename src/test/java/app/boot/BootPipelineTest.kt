package app.boot

import android.content.Context
import android.net.ConnectivityManager
import android.net.ProxyInfo
import android.os.Looper
import app.base.util.ServiceRegistry
import app.base.util.SharedPrefsStore
import app.boot3.BootManager
import app.callback2.ZZCallHolder
import app.util2.FixedProxySelector
import com.ralsavex.module.privacy.policy.ZZPrivacyPolicy
import com.ralsavex.zennolio.ZZApplication
import main.api.MainTabApi
import main.tabconfig.TabConfigCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer
import java.io.File
import java.io.FileOutputStream
import java.net.ProxySelector
import java.net.URI
import java.time.Duration

/**
 * The grant of the privacy policy runs the boot pipeline (BootInitializer.init through the lazy
 * main init that ZZApplication sets up): every registered task of the stage runs once, after the
 * tasks it depends on; the app's proxy switch pins the device's proxy, so the clients the boot
 * started reach the (stand-in) server; a second init adds nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZZApplication::class)
class BootPipelineTest {

    private val server = StandInServer()

    @After
    fun stop() {
        server.stop()
        ProxySelector.setDefault(null)
    }

    @Test
    fun theGrantBootsEveryTaskInOrderAndTheClientsGoThroughTheDevicesProxy() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is ZZApplication)
        assertFalse("booted before consent", BootInitializer.initialized)
        // The device as a user sets it up: a system proxy to the host and its authority trusted
        // (the host's part, as in StandInHost), and the app's proxy switch on.
        val port = server.start()
        val store = File.createTempFile("stand-in-trust", ".p12")
        FileOutputStream(store).use { server.trustStore().store(it, "standin".toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", store.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "standin")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setProxyForNetwork(null, ProxyInfo.buildDirectProxy("127.0.0.1", port))
        (ServiceRegistry.falseModeSwitch as SharedPrefsStore).editor.putBoolean("proxy_key", true).commit()

        ZZPrivacyPolicy.grant()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertTrue(BootInitializer.initialized)
        assertEquals("exampleapp", BootManager.moduleConfig.get<String>("APP_CODE_NAME"))
        val tasks = BootManager.tasks.toList()
        assertTrue("only ${tasks.size} boot tasks ran", tasks.size >= 40)
        assertTrue(tasks.all { it.finished })
        // The Weibo SDK's sign-on part loads its native library, which has no build for this host.
        assertEquals("failed boot tasks", emptyList<String>(),
            tasks.filter { !it.succeeded }.map { it.bootName } - "微博分享初始化任务")
        for (task in tasks) {
            for (dependency in task.dependencies) {
                assertTrue("${task.bootName} started before ${dependency.bootName} finished",
                    dependency.finishTime <= task.startTime)
            }
        }
        val proxy = ProxySelector.getDefault()
        assertTrue(proxy is FixedProxySelector)
        assertEquals("127.0.0.1:$port", proxy.select(URI("https://app.market.example/")).single().address().toString().removePrefix("/"))

        ZZCallHolder.create(MainTabApi::class.java).fetchBottomTabBar().enqueue(TabConfigCallback())
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (server.api().log.any { it.endsWith("/getBottomTabBarV1") }) break
            Thread.sleep(50)
        }
        assertTrue(server.api().log.toString(), server.api().log.any { it.endsWith("/getBottomTabBarV1") })

        // A later grant (e.g. from the web's grant ability) boots nothing again.
        BootInitializer.init(app)
        assertEquals(tasks.size, BootManager.tasks.size)
    }
}
