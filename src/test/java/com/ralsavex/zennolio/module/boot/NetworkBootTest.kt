/*
 * Boots the network module against a local HTTPS server and checks the tab bar request end to end.
 * startServer makes the JVM trust the server's certificate and sends all traffic through a proxy
 * to the server's port. It then registers the application and runs the network boot task. Each
 * test enqueues the tab bar call with TabConfigCallback and reads TabConfigStore once the main
 * looper has delivered the reply. The order in startServer matters: the trust store and the proxy
 * are set before the boot task runs.
 */
package com.ralsavex.zennolio.module.boot

import android.os.Looper
import app.boot3.ModuleConfig
import app.callback2.ZZCallHolder
import app.util2.FixedProxySelector
import app.util3.AppContext
import com.ralsavex.zennolio.business.main.enums.MainTab
import com.ralsavex.zennolio.business.main.vo.MainTabVo
import main.api.MainTabApi
import main.tabconfig.TabConfigCallback
import main.tabconfig.TabConfigStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.io.File
import java.io.FileOutputStream
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector

/**
 * The network boot task starts the network plug-in, so the API services reach the app's host: the tab
 * bar request that the launch sends comes back into TabConfigStore, through the app's proxy switch
 * (FixedProxySelector) to the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkBootTest {

    private val server = StandInServer()

    @Before
    fun startServer() {
        val port = server.start()
        // A temporary PKCS12 file holding the server's trust material; the three properties below
        // point the default SSL setup at it, with the same password used to store it.
        val store = File.createTempFile("stand-in-trust", ".p12")
        FileOutputStream(store).use { server.trustStore().store(it, "standin".toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", store.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "standin")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        // Every host the client asks for is sent through this HTTP proxy, so requests for the
        // app's real host name reach the local server and appear in its log.
        ProxySelector.setDefault(FixedProxySelector(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", port))))
        // As the app-config boot task does before the network one.
        AppContext.getInstance().setApplication(RuntimeEnvironment.getApplication())
        NetworkBoot().execute2(
            ModuleConfig.newBuilder().setApplication(RuntimeEnvironment.getApplication())
                .put("APP_CODE_NAME", "exampleapp").put("VERSION_NAME", "4.20.0").build()
        )
    }

    @After
    fun stopServer() {
        server.stop()
        // Clearing the selector keeps the proxy from reaching other test classes run in the same
        // JVM.
        ProxySelector.setDefault(null)
    }

    @Test
    fun tabBarConfigOfTheLaunchReachesTabConfigStore() {
        server.api().putConfig(
            "/bellania/hero_social_interaction/getBottomTabBarV1",
            "{\"jumpUrl\":\"zzheroclub://jump/core/mainPage/jump?tab=1\"," +
                "\"tabBarConfigVOList\":[{\"tabBarCode\":\"homePage\"},{\"tabBarCode\":\"leadsGrab\"}]}"
        )

        // enqueue returns at once, so the reply is awaited by polling the store.
        ZZCallHolder.create(MainTabApi::class.java).fetchBottomTabBar().enqueue(TabConfigCallback())
        val tabs = awaitTabs()

        assertEquals("zzheroclub://jump/core/mainPage/jump?tab=1", TabConfigStore.jumpUrlData.value)
        assertEquals(2, tabs.size)
        // The second tab code, leadsGrab, maps to MainTab.LEADS_GRAB, and the server's list order
        // is kept.
        assertEquals(MainTab.LEADS_GRAB, tabs[1].mainTab)
        // The log records host plus path without the scheme, which shows the request was addressed
        // to the app's host and not to localhost.
        assertEquals("app.market.example/bellania/hero_social_interaction/getBottomTabBarV1", server.api().log[0])
    }

    @Test
    fun aServerErrorIsTriedThreeTimesAndLeavesTheStoredTabs() {
        val before = TabConfigStore.tabListData.value
        server.api().on("/bellania/hero_social_interaction/getBottomTabBarV1") { _, _ ->
            throw IllegalStateException("tab bar store down")
        }

        ZZCallHolder.create(MainTabApi::class.java).fetchBottomTabBar().enqueue(TabConfigCallback())
        var waited = 0
        // Polls up to 50 times at 100 ms, about five seconds, for three logged requests. The extra
        // 300 ms sleep lets any further retry arrive before the count is checked.
        while (server.api().log.size < 3 && waited++ < 50) Thread.sleep(100)
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()

        // The client retries a 5xx reply twice (RetryNetworkInit).
        assertEquals(3, server.api().log.size)
        // assertSame, not assertEquals: the failed fetch must not even replace the stored list
        // with an equal copy.
        assertSame(before, TabConfigStore.tabListData.value)
    }

    private fun awaitTabs(): List<MainTabVo> {
        // Up to 100 rounds of 100 ms. Each round drains the main looper so a posted value lands,
        // and returns as soon as the list is non-null.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            TabConfigStore.tabListData.value?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("no tab bar config arrived")
    }
}
