/*
 * Drives DoAppLaunchActivity under Robolectric with a deep link or a push payload and checks which
 * activity it starts next. Each test first builds the router from a ModuleConfig. It then sets
 * AppLifeCycleBoot's foreground flag, either directly by reflection or, in one test, through the
 * real lifecycle tracker. The flag is static, so it is cleared after every test; otherwise a
 * foreground test would change how the next cold-start test routes.
 */
package com.ralsavex.zennolio.module.router

import android.content.Intent
import android.net.Uri
import app.boot2.AppLifeCycleBoot
import app.boot3.ModuleConfig
import app.route.launch.ZZRouterInitializer
import com.ralsavex.hunter.login.activity.LoginActivity
import com.ralsavex.module.push.PushVo
import com.ralsavex.zennolio.LaunchActivity
import com.ralsavex.zennolio.ad.AdCallbackHelper
import com.ralsavex.zennolio.module.debug.activity.DebugPageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.StandInNetwork

/**
 * The invisible launch trampoline with a deep link or a push payload.
 */
@RunWith(RobolectricTestRunner::class)
class DoAppLaunchTest {

    @Before
    fun initRouter() {
        ZZRouterInitializer().execute2(
            ModuleConfig.newBuilder().setApplication(RuntimeEnvironment.getApplication())
                .put("APP_CODE_NAME", "exampleapp").build()
        )
    }

    @After
    fun background() {
        foreground(false)
    }

    /** The flag AppLifeCycleBoot's tracker sets when a page of the app starts or the last one goes. */
    private fun foreground(on: Boolean) {
        // getDeclaredField sees only AppLifeCycleBoot's own fields, and setBoolean with a null
        // receiver works only because the field is static. A rename or a non-Boolean type fails
        // here with a reflection exception.
        AppLifeCycleBoot::class.java.getDeclaredField("appInForeground").apply { isAccessible = true }.setBoolean(null, on)
    }

    /**
     * setup() runs create, start and resume, so whatever the trampoline starts or finishes in
     * those callbacks is already recorded when get() returns.
     */
    private fun launch(intent: Intent) =
        Robolectric.buildActivity(DoAppLaunchActivity::class.java, intent).setup().get()

    @Test
    fun aLinkWhileTheAppIsNotRunningGoesToLaunchActivityAndTheTrampolineCloses() {
        foreground(false)
        // The from=ad query must survive: both the started intent's data and
        // AdCallbackHelper.jumpUrl are compared against the whole string.
        val link = "zzheroclub://jump/core/login/jump?from=ad"
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)))

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, next.component!!.className)
        assertEquals(link, next.dataString)
        assertEquals(link, AdCallbackHelper.jumpUrl)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aLinkWhileAPageOfTheAppRunsOpensItsPage() {
        // The app's start registers the lifecycle tracker; AppLifeCycleBoot's listener hears the page start.
        StandInNetwork.utils()
        val config = ModuleConfig.newBuilder().setApplication(RuntimeEnvironment.getApplication()).build()
        // No reflection here: the foreground flag comes from booting these two modules and then
        // starting DebugPageActivity, so the test also covers the tracker's wiring.
        app.boot2.ZpmBoot().execute2(config)
        AppLifeCycleBoot().execute2(config)
        Robolectric.buildActivity(DebugPageActivity::class.java).setup()
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("zzheroclub://jump/core/login/jump")))

        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPushPayloadInTheForegroundOpensItsUrlAndClearsTheAdLink() {
        foreground(true)
        // A non-empty value is set first, so the empty string checked below proves the push
        // cleared it.
        AdCallbackHelper.jumpUrl = "old"
        val push = PushVo().apply { url = "zzheroclub://jump/core/login/jump" }
        val activity = launch(Intent(RuntimeEnvironment.getApplication(), DoAppLaunchActivity::class.java)
            .putExtra("PUSH_VO_KEY", push))

        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("", AdCallbackHelper.jumpUrl)
    }

    @Test
    fun aPushMayNotOpenAPageThatOnlyTheAppItselfMayOpen() {
        foreground(true)
        val push = PushVo().apply { url = "zzheroclub://jump/core/changePhoneNumber/jump" }
        val activity = launch(Intent(RuntimeEnvironment.getApplication(), DoAppLaunchActivity::class.java)
            .putExtra("PUSH_VO_KEY", push))

        // Null means nothing was started at all: the blocked route neither opens its page nor
        // falls back to LaunchActivity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
