package app.hotfix

import android.content.Context
import android.os.Looper
import android.net.ConnectivityManager
import android.net.ProxyInfo
import app.base.common.util.config.AppConstants
import app.base.util.ServiceRegistry
import app.base.util.SharedPrefsStore
import app.hotfix.callback.OnFinishCallback
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.ralsavex.zennolio.GuideFragment
import com.ralsavex.zennolio.LaunchActivity
import com.ralsavex.zennolio.ZZApplication
import com.ralsavex.zennolio.crash.BootingProtectionHelper
import com.ralsavex.zennolio.hotfix.common.HotfixPatchConfigHelper
import infra.storage.core.kv.provider.KvProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.StandInNetwork
import java.time.Duration

/**
 * HotfixInitializer.loadConfig fetches the patch config, picks the patch meant for this app
 * version, downloads and checks it; every path ends in one onFinish. After starts that did not last,
 * the launcher fetches the patch config before it goes on.
 */
@RunWith(RobolectricTestRunner::class)
class HotfixTest {
    private val net = StandInNetwork()
    private var finished = 0

    @Before fun setUp() { net.start() }
    @After fun tearDown() { net.stop() }

    private fun patch(status: String = "0", version: String = "4.20.0", channels: List<String> = emptyList()) = JsonObject().apply {
        addProperty("status", status)
        addProperty("patchUrl", "https://cdn.example/hotfix/p7.jar")
        addProperty("patchVersion", "p7")
        addProperty("patchMD5", "0123456789abcdef0123456789abcdef")
        addProperty("appType", AppConstants.appType)
        addProperty("appVersion", version)
        add("appChannelList", JsonArray().apply { channels.forEach { add(JsonPrimitive(it)) } })
    }

    private fun load(vararg patches: JsonObject) {
        net.server.api().putConfig("native-hotfix-config",
            JsonObject().apply { add("patchList", JsonArray().apply { patches.forEach { add(it) } }) }.toString())
        HotfixInitializer.loadConfig(RuntimeEnvironment.getApplication(), OnFinishCallback { finished++ })
        net.await("the hotfix flow to finish") { finished > 0 }
        Thread.sleep(100)
        net.await("no second finish") { true }
    }

    private fun downloads() = net.server.api().log.count { it.endsWith("/hotfix/p7.jar") }

    @Test
    fun aPatchForThisVersionIsDownloadedAndAFileThatFailsItsCheckIsNotKept() {
        load(patch())
        assertEquals(1, finished)
        assertTrue(net.server.api().log.toString(), net.server.api().log.any { it.contains("/feconf/appfe.hero") })
        assertEquals(1, downloads())
        // The downloaded file does not match the patch's MD5: nothing stays cached for the next start.
        assertNull(HotfixPatchConfigHelper.getLocalConfig())
        assertFalse(HotfixPatchConfigHelper.fileDir.listFiles()!!.any { it.name.startsWith("p7_") })
    }

    @Test
    fun revokedOrOtherVersionOrOtherChannelPatchesAreNotDownloaded() {
        load(patch(status = "1"), patch(version = "4.19.0"), patch(channels = listOf("no-such-channel")))
        assertEquals(1, finished)
        assertEquals(0, downloads())
    }

    @Test
    @Config(application = ZZApplication::class)
    fun afterTwoStartsThatDidNotLastTheLauncherFetchesThePatchConfigFirst() {
        // The device reaches the stand-in server through its system proxy, which the boot after the
        // grant pins (the app's proxy switch on), as a user would set it up.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setProxyForNetwork(null, ProxyInfo.buildDirectProxy("127.0.0.1", net.server.port()))
        (ServiceRegistry.falseModeSwitch as SharedPrefsStore).setBoolean("proxy_key", true)
        // Two earlier starts crashed before they counted as normal; this is the third.
        KvProvider.kv.putInt2("BootingProtection_CrashCount", 2)
        net.server.api().putConfig("native-hotfix-config",
            JsonObject().apply { add("patchList", JsonArray().apply { add(patch()) }) }.toString())
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        net.await("the privacy dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().window!!.let { StandInNetwork.tap(it, StandInNetwork.findText(it.decorView, "同意")!!) }

        // The launch goes on (its config requests) once the patch is fetched, before the 5 s
        // time-out (the clock stands still); the boot's own fetch would wait for a page after the launcher.
        val log = net.server.api().log
        net.await("the launch requests") { log.any { it.endsWith("/getBottomTabBarV1") } }
        assertEquals(3, BootingProtectionHelper.crashCount)
        assertEquals(1, downloads())
        assertTrue(log.toString(), log.indexOfFirst { it.endsWith("/hotfix/p7.jar") } < log.indexOfFirst { it.endsWith("/getBottomTabBarV1") })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertTrue(activity.supportFragmentManager.fragments.any { it is GuideFragment })
    }

    @Test
    fun anEmptyConfigFinishesOnceWithoutLoading() {
        HotfixInitializer.loadConfig(RuntimeEnvironment.getApplication(), OnFinishCallback { finished++ })
        // No config stored under the key: the answer holds no patch list, a fetch with nothing to load.
        net.await("finish") { finished > 0 }
        assertEquals(1, finished)
        assertEquals(0, downloads())
    }
}
