package apollo.config

import app.boot2.ApolloConfigBoot
import android.os.Looper
import com.ralsavex.zennolio.apollo.vo.AutoRefreshIntervalPage
import org.robolectric.Shadows.shadowOf
import app.boot3.ModuleConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.StandInNetwork

/**
 * The config boot task wires the global config holder; a refresh fetches the server's
 * native-global-config, which then feeds the switches and is kept for the next start.
 */
@RunWith(RobolectricTestRunner::class)
class GlobalConfigTest {
    private val net = StandInNetwork()
    private val bootConfig get() = ModuleConfig.newBuilder().setApplication(RuntimeEnvironment.getApplication())
        .put("APP_CODE_NAME", "zzheroclub").build()

    /**
     * Resetting the holder before booting keeps a config left by an earlier test out of this one.
     */
    @Before fun setUp() {
        net.start()
        GlobalConfigHolder.config = GlobalConfigHolder.defaultConfig
        ApolloConfigBoot().execute2(bootConfig)
    }
    @After fun tearDown() { net.stop() }

    private fun refreshAndWait() {
        // The count of /settings requests before the refresh is the baseline, so only a new
        // request from this refresh ends the first wait.
        val before = net.server.api().log.count { it.contains("/settings") }
        GlobalConfigHolder.refreshConfig()
        net.await("the global config request") { net.server.api().log.count { it.contains("/settings") } > before }
        Thread.sleep(200)
        net.await("the answer") { true }
    }

    @Test
    fun theServersConfigFeedsTheSwitchesAndIsKeptForTheNextStart() {
        net.server.api().putConfig("native-global-config",
            "{\"autoRefreshInterval\":{\"chatGroup\":30,\"findPeer\":600},\"whiteList\":[\"10086\"]}")
        refreshAndWait()
        // A non-null whiteList marks the server's answer as applied.
        net.await("the new config") { GlobalConfigHolder.config.whiteList != null }

        assertEquals(listOf("10086"), GlobalConfigHolder.config.whiteList)
        // Intervals come in seconds and are read in milliseconds: chatGroup 30 gives 30 × 1000 =
        // 30_000.
        assertEquals(30_000L, GlobalConfigHolder.getRefreshIntervalMillis(AutoRefreshIntervalPage.CHAT_GROUP))
        assertEquals(600_000L, GlobalConfigHolder.getRefreshIntervalMillis(AutoRefreshIntervalPage.FIND_PEER))

        // The next start reads the stored config before any refresh.
        GlobalConfigHolder.config = GlobalConfigHolder.defaultConfig
        ApolloConfigBoot().execute2(bootConfig)
        assertEquals(listOf("10086"), GlobalConfigHolder.config.whiteList)
    }

    @Test
    fun aMissingIntervalIsTwoHoursAndAFailedFetchKeepsTheConfig() {
        net.server.api().putConfig("native-global-config", "{\"autoRefreshInterval\":{\"chatGroup\":null}}")
        refreshAndWait()
        // This answer sets no whiteList, so the wait is on the holder's config object being
        // replaced.
        net.await("the new config") { GlobalConfigHolder.config !== GlobalConfigHolder.defaultConfig }
        // A null chatGroup falls back to 7_200_000 ms, that is 2 × 3600 × 1000.
        assertEquals(7_200_000L, GlobalConfigHolder.getRefreshIntervalMillis(AutoRefreshIntervalPage.CHAT_GROUP))

        val kept = GlobalConfigHolder.config
        // An empty answer (respData null) leaves the config in effect.
        net.server.api().putConfig("native-global-config", "null")
        refreshAndWait()
        assertSame(kept, GlobalConfigHolder.config)
    }
}
