/*
 * Checks that route URLs resolve to MainActivity intents whose extras pick a main tab and, where
 * given, child and grandchild tabs. It reads the next activity that Robolectric records as started
 * from the application. The router is registered before each test; open navigates and asserts the
 * started class before returning the intent. Tab 2 differs: it needs the permission module booted
 * against a local server and the member's authority fetched before it routes. That server is
 * stopped in finally, whatever the outcome.
 */
package com.ralsavex.zennolio.business.jumper

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.boot2.UserPermissionBoot
import app.permission.callback.PermissionResultListener
import app.permission.model.UserPermissionDeniedVo2
import app.permission.model.UserPermissionGrantedVo2
import com.ralsavex.zennolio.ZZApplication
import com.ralsavex.zennolio.business.publish.PublishActivity
import com.ralsavex.zennolio.userpermission.UserPermissionHelper
import org.robolectric.annotation.Config
import standin.server.StandInServer
import testsupport.StandInHost
import android.content.Intent
import app.boot3.ModuleConfig
import app.route.launch.ZZRouterInitializer
import app.router2.RouteDispatcher
import com.ralsavex.zennolio.business.commodity.activity.CommodityActivity
import com.ralsavex.zennolio.business.findpeer.HomePageFragment
import com.ralsavex.zennolio.business.leads.LeadsGrabFragment
import com.ralsavex.zennolio.business.leads.fragment.LeadsPoolFragment
import com.ralsavex.zennolio.business.main.activity.MainActivity
import com.ralsavex.zennolio.business.main.enums.MainTab
import com.ralsavex.zennolio.business.workspace.WorkspaceFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Tab routes through the route table's jumpers to MainActivity's tab extras.
 */
@RunWith(RobolectricTestRunner::class)
class TabRouteTest {

    /**
     * Set in initRouter and used as the navigation context, so started activities are recorded on
     * the application's shadow.
     */
    private lateinit var app: Application

    @Before
    fun initRouter() {
        app = RuntimeEnvironment.getApplication()
        ZZRouterInitializer().execute2(
            ModuleConfig.newBuilder().setApplication(app).put("APP_CODE_NAME", "exampleapp").build()
        )
    }

    /**
     * Fails here, naming the class, if the route starts anything other than MainActivity; callers
     * read the extras from the returned intent.
     */
    private fun open(url: String): Intent {
        RouteDispatcher.buildBusFromString(url).navigate(app)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        return started
    }

    @Test
    fun mainPageTab1OpensTheHomeTabOnPeers() {
        val intent = open("zzheroclub://jump/core/mainPage/jump?tabId=1")

        // The -9 default differs from every ordinal and from -1, so a missing extra fails the
        // assertion instead of passing as index 0.
        assertEquals(MainTab.HOME_PAGE.ordinal, intent.getIntExtra("Local_MainTabIndex", -9))
        assertEquals(HomePageFragment.TabIndex.PEERS.ordinal, intent.getIntExtra("Local_ChildTabIndex", -9))
    }

    @Test
    fun mainPageTab3OpensTheWorkspaceImList() {
        val intent = open("zzheroclub://jump/core/mainPage/jump?tabId=3")

        assertEquals(MainTab.WORKSPACE.ordinal, intent.getIntExtra("Local_MainTabIndex", -9))
        assertEquals(WorkspaceFragment.TabIndex.IM.ordinal, intent.getIntExtra("Local_ChildTabIndex", -9))
    }

    @Test
    fun mainPageWithoutATabSelectsNone() {
        val intent = open("zzheroclub://jump/core/mainPage/jump")

        // With no tabId both indexes are -1, unlike the -9 default, so the extras are present but
        // name no tab.
        assertEquals(-1, intent.getIntExtra("Local_MainTabIndex", -9))
        assertEquals(-1, intent.getIntExtra("Local_ChildTabIndex", -9))
    }

    @Test
    fun leadsPoolOpensTheGrabbedListInTheLeadsTab() {
        val intent = open("zzheroclub://jump/core/leadsPool/jump?pageType=grabbed&refresh=1")

        assertEquals(MainTab.LEADS_GRAB.ordinal, intent.getIntExtra("Local_MainTabIndex", -9))
        assertEquals(LeadsGrabFragment.TabIndex.LEADS_POOL.ordinal, intent.getIntExtra("Local_ChildTabIndex", -9))
        // pageType=grabbed reaches three levels: the main tab, the leads pool child tab and its
        // GRABBED grandchild. refresh=1 becomes a true Local_Refresh.
        assertEquals(LeadsPoolFragment.TabIndex.GRABBED.ordinal, intent.getIntExtra("Local_GrandchildTabIndex", -9))
        assertEquals(true, intent.getBooleanExtra("Local_Refresh", false))
    }

    @Test
    fun followedCommoditiesOpenTheirOwnPage() {
        // pageType=follow bypasses MainActivity and starts CommodityActivity directly.
        RouteDispatcher.buildBusFromString("zzheroclub://jump/core/commodity/jump?pageType=follow").navigate(app)

        val started = shadowOf(app).nextStartedActivity
        assertEquals(CommodityActivity::class.java.name, started.component!!.className)
    }

    /** Tab 2 is no tab: the publish hub opens, once the member's scenes allow publishing. */
    @Test
    @Config(application = ZZApplication::class)
    fun mainPageTab2OpensThePublishHubWhenPublishingIsAllowed() {
        val server = StandInServer()
        val config = StandInHost.start(server)
        try {
            // Boots the permission module on the server's config and resets the helper, so the
            // authority configured next is the one it fetches.
            UserPermissionBoot().execute2(config)
            UserPermissionHelper.reset()
            // The authority answer grants the FUNCTIONAL_DOMAIN scene with no restricting
            // conditions.
            server.api().putConfig(
                "/bellania/hero_member/getAuthority",
                "{\"identity\":\"1\",\"useScene\":[{\"sceneCode\":\"FUNCTIONAL_DOMAIN\",\"isAstrictConditions\":false}]}"
            )
            var fetched = false
            // A lifecycle owner held at RESUMED, so the check is made for an active owner.
            val owner = object : LifecycleOwner {
                val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
                override fun getLifecycle(): Lifecycle = registry
            }
            // Either answer sets fetched. The test needs only that the authority has come back
            // before routing, not the outcome.
            UserPermissionHelper.checkPermission(owner, "FUNCTIONAL_DOMAIN", object : PermissionResultListener {
                override fun onDenied(deniedData: UserPermissionDeniedVo2) { fetched = true }
                override fun onGranted(grantedData: UserPermissionGrantedVo2) { fetched = true }
            }, null, true)
            // Idles the main looper up to 100 times, sleeping 50 ms only while no answer has
            // arrived; return@repeat ends just the current round.
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idle()
                if (fetched) return@repeat
                Thread.sleep(50)
            }

            RouteDispatcher.buildBusFromString("zzheroclub://jump/core/mainPage/jump?tabId=2").navigate(app)

            assertEquals(PublishActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        } finally {
            // Stops the server even when an assertion fails, so a failed test doesn't leave it
            // running.
            StandInHost.stop(server)
        }
    }
}
