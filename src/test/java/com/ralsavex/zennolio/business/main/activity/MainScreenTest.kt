/*
 * Exercises MainActivity's tab switching, home routing and login handling under Robolectric
 * against a StandInNetwork. boot starts the network and boots pages and the router with the host
 * config; stop clears the configured home URL and stops the network. Tests build the activity with
 * a tab ordinal in its intent, idle the main looper, then check which child of the content
 * fragment is visible, which tab views are selected and which activities were started, draining
 * earlier starts first so each check sees only the step under test. Tests that change
 * UserLoginInfo or Session reset them at their end.
 */
package com.ralsavex.zennolio.business.main.activity

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import app.config.callback.LoginInfoService
import app.route.launch.ZZRouterInitializer
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.clue.fragment.HeroClueFragment
import com.ralsavex.zennolio.business.leads.LeadsGrabFragment
import com.ralsavex.zennolio.business.main.enums.MainTab
import com.ralsavex.zennolio.business.main.fragment.MainContentFragment
import com.ralsavex.zennolio.business.mine.MineBaseInfoActivity
import com.ralsavex.zennolio.business.mine.MineFragment
import com.ralsavex.zennolio.business.mine.MineSettingActivity
import com.ralsavex.hunter.login.activity.LoginActivity
import com.ralsavex.hunter.login.vo.LoginTypeInfoVo
import com.ralsavex.hunter.login.vo.UserLoginInfo
import app.login.request.LoginTypeRequest
import app.net.request.EventBusHelper
import main.tabconfig.TabConfigStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.PageBoot
import testsupport.Session
import testsupport.StandInHost
import testsupport.StandInNetwork
import java.time.Duration

/**
 * The main screen opens on the tab its intent names (content page and tab bar), opens the
 * native home route or the configured home URL, and a later intent (onNewIntent) switches the tab;
 * the login event of a newly registered account opens the base-info editor once; a login keeps the
 * member config the server answers for the signed-in uid.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private val net = StandInNetwork()

    @Before
    fun boot() {
        net.start()
        val config = StandInHost.config()
        PageBoot.boot(config)
        ZZRouterInitializer().execute2(config)
    }

    @After
    fun stop() {
        // TabConfigStore is reached through its type, so a home URL set by one test would stay for
        // the next unless cleared here.
        TabConfigStore.jumpUrlData.value = null
        net.stop()
    }

    /**
     * The tab travels as its enum ordinal, so reordering MainTab changes the int every test sends.
     */
    private fun tabIntent(tab: MainTab) = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        .putExtra("Local_MainTabIndex", tab.ordinal)

    /**
     * Visible tab pages are the content fragment's children that are added and not hidden; the
     * tests expect exactly one after each switch.
     */
    private fun shown(activity: MainActivity): List<Fragment> {
        val content = activity.supportFragmentManager.findFragmentById(R.id.content_container) as MainContentFragment
        return content.childFragmentManager.fragments.filter { it.isAdded && !it.isHidden }
    }

    @Test
    fun theIntentsTabShowsAndALaterIntentSwitchesIt() {
        val controller = Robolectric.buildActivity(MainActivity::class.java, tabIntent(MainTab.LEADS_GRAB)).setup()
        val activity = controller.get()
        // idleFor advances the looper clock by one second, so tasks posted with short delays run
        // too, not only those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(listOf(LeadsGrabFragment::class.java), shown(activity).map { it.javaClass })
        assertTrue(activity.findViewById<android.view.View>(R.id.tab_leads_grab).isSelected)
        assertFalse(activity.findViewById<android.view.View>(R.id.tab_home_page).isSelected)
        // With no home URL configured, the native home route is opened.
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        // The home route is MainActivity again with the HOME_PAGE ordinal; the start is only
        // queued, so the shown tab stays LEADS_GRAB.
        assertEquals(MainTab.HOME_PAGE.ordinal, home.getIntExtra("Local_MainTabIndex", -1))

        // newIntent reaches the same instance through onNewIntent, so the checks below read the
        // same activity and views.
        controller.newIntent(tabIntent(MainTab.PROFILE))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(listOf(MineFragment::class.java), shown(activity).map { it.javaClass })
        assertTrue(activity.findViewById<android.view.View>(R.id.tab_profile).isSelected)
        assertFalse(activity.findViewById<android.view.View>(R.id.tab_leads_grab).isSelected)
    }

    /** The 发布 tab shows the clue tab's "sell goods" home in the content, like the other tabs. */
    @Test
    fun thePublishTabShowsTheClueHome() {
        val activity = Robolectric.buildActivity(MainActivity::class.java, tabIntent(MainTab.HOME_PAGE)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Draining this start leaves the queue empty, which the null check after the tap relies
        // on.
        shadowOf(activity).nextStartedActivity // the native home route

        val window = activity.window.decorView
        val exactly = { size: Int -> android.view.View.MeasureSpec.makeMeasureSpec(size, android.view.View.MeasureSpec.EXACTLY) }
        // Laid out at a fixed size so the tab views have bounds before the tap.
        window.measure(exactly(1080), exactly(1920)); window.layout(0, 0, 1080, 1920)
        StandInNetwork.tap(window, activity.findViewById(R.id.tab_publish))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(listOf(HeroClueFragment::class.java), shown(activity).map { it.javaClass })
        assertTrue(activity.findViewById<android.view.View>(R.id.tab_publish).isSelected)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    /** Logged out, a finger on the 我的 tab opens the login page, not the card of uid "0"; once logged in the card is asked for. */
    @Test
    fun aFingerOnTheProfileTabLoggedOutOpensTheLoginPage() {
        val asked = java.util.concurrent.CopyOnWriteArrayList<String>()
        // Records the homemakerUid of every card request, so the test can prove none went out
        // while logged out.
        net.server.api().on("/bellania/hero_user/queryUserDetailInfo") { exchange, _ ->
            asked.add(com.google.gson.JsonParser.parseString(exchange.bodyText()).asJsonObject.getAsJsonObject("param").get("homemakerUid").asString)
            com.google.gson.JsonParser.parseString("{\"uid\":\"u-1001\",\"nickname\":\"深圳老周数码\",\"isMember\":1}")
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java, tabIntent(MainTab.HOME_PAGE)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(activity).nextStartedActivity // the native home route

        StandInNetwork.tap(activity.window, activity.findViewById(R.id.tab_profile))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val first = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, first?.component?.className)
        // Left without logging in: back on 我的 from another tab, the login page opens again.
        Robolectric.buildActivity(LoginActivity::class.java, first).setup().get().finish()
        StandInNetwork.tap(activity.window, activity.findViewById(R.id.tab_home_page))
        StandInNetwork.tap(activity.window, activity.findViewById(R.id.tab_profile))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val login = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login?.component?.className)
        assertEquals(listOf<String>(), asked)
        // The login page closes signed in (it posts the login event): the card asks for the dealer who signed in.
        UserLoginInfo.getInstance().setUID("u-1001")
        Session.signIn()
        // Finishing the login page signed in leads to the card's request; await polls until the
        // handler has recorded it.
        Robolectric.buildActivity(LoginActivity::class.java, login).setup().get().finish()
        net.await("the signed-in card") { asked.isNotEmpty() }
        assertEquals(listOf("u-1001"), asked)
        // UserLoginInfo and Session keep state beyond this test, so both are reset here.
        Session.signOut()
        UserLoginInfo.getInstance().clearLoginDataDiskCache()
    }

    /** Logged out through the card's 设置 and its confirm, one finger on 我的 opens one login page. */
    @Test
    fun afterALogOutThroughSettingsOneTouchOnTheProfileTabOpensOneLoginPage() {
        net.server.api().putConfig("/bellania/hero_user/queryUserDetailInfo", "{\"uid\":\"u-1001\",\"nickname\":\"深圳老周数码\"}")
        UserLoginInfo.getInstance().setUID("u-1001")
        Session.signIn()
        val controller = Robolectric.buildActivity(MainActivity::class.java, tabIntent(MainTab.PROFILE)).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains every queued start into a list; generateSequence stops at the first null, so each
        // call returns only the starts since the last call.
        val started = { generateSequence { app.nextStartedActivity }.toList() }
        // Each tap is followed by idling the main looper so its posted work runs before the next
        // step.
        val touch = { window: android.view.Window, view: android.view.View -> StandInNetwork.tap(window, view); shadowOf(Looper.getMainLooper()).idle() }
        val setting = { controller.get().findViewById<android.view.View>(R.id.iv_mine_setting) }
        net.await("the card") { setting()?.isShown == true }
        // Discards the starts made while opening, so the next drain holds only what the settings
        // tap started.
        started()
        touch(controller.get().window, setting())
        // single() fails unless the settings tap started exactly one activity.
        val settings = Robolectric.buildActivity(MineSettingActivity::class.java, started().single()).setup().get()
        touch(settings.window, settings.findViewById(R.id.logout))
        // The confirm dialog is the latest dialog shown, and its 確定 text is tapped through that
        // dialog's own window.
        val confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!
        touch(confirm, StandInNetwork.findText(confirm.decorView, "确定")!!)
        // The last start made by the confirmed logout is handed back to the main screen as a new
        // intent.
        controller.newIntent(started().last())
        shadowOf(Looper.getMainLooper()).idle()
        // Drains the rest, so only the profile tap's starts are counted below.
        started()

        touch(controller.get().window, controller.get().findViewById(R.id.tab_profile))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // One tap yields exactly one start, and it is the login page.
        assertEquals(listOf(LoginActivity::class.java.name), started().map { it.component?.className })
        UserLoginInfo.getInstance().clearLoginDataDiskCache()
    }

    @Test
    fun aConfiguredHomeUrlIsOpenedInPlaceOfTheNativeHome() {
        // Set before the activity is built; stop clears it afterwards.
        TabConfigStore.jumpUrlData.value = "zzheroclub://jump/core/dashboard/jump"

        val activity = Robolectric.buildActivity(MainActivity::class.java, tabIntent(MainTab.HOME_PAGE)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("com.ralsavex.zennolio.business.mine.MineBusinessActivity", opened.component!!.className)
    }

    @Test
    fun aLoginKeepsTheMemberConfigTheServerAnswers() {
        net.server.api().putConfig("/bellania/hero_member/sellerHeroMember", "{\"memberLevel\":2}")
        Robolectric.buildActivity(MainActivity::class.java, tabIntent(MainTab.HOME_PAGE)).setup()
        shadowOf(Looper.getMainLooper()).idle()

        // A successful login event on the bus is what makes the screen fetch and keep the member
        // config answered above.
        EventBusHelper.post(LoginTypeRequest().apply { loginTypeInfo = LoginTypeInfoVo().apply { setIsLoginSuccess(true) } })

        val kept = RuntimeEnvironment.getApplication().getSharedPreferences("hero_member_config", Context.MODE_PRIVATE)
        // Polls until the hero_member_config preferences file holds any entry.
        net.await("the member config") { kept.all.isNotEmpty() }
        // The key joins "member_" with the signed-in uid, so uid u-1001 would give member_u-1001.
        assertEquals("{\"memberLevel\":2}", kept.getString("member_" + LoginInfoService.getInstance().uid, null))
    }

    @Test
    fun aLoginThatRegisteredAnAccountOpensTheBaseInfoEditorOnce() {
        val activity = Robolectric.buildActivity(MainActivity::class.java, tabIntent(MainTab.HOME_PAGE)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(activity).nextStartedActivity // the native home route
        // The registered flag is set before the event, and the event carries its value.
        UserLoginInfo.getInstance().setAccountRegisterVo(true)

        // As LoginActivity posts it once the new account is signed in.
        EventBusHelper.post(LoginTypeRequest().apply {
            loginTypeInfo = LoginTypeInfoVo().apply { setAccountRegister(UserLoginInfo.getInstance().accountRegisterVo) }
        })
        shadowOf(Looper.getMainLooper()).idle()

        val editor = shadowOf(activity).nextStartedActivity
        assertEquals(MineBaseInfoActivity::class.java.name, editor.component!!.className)
        assertEquals("editAfterLogin", editor.getStringExtra("scene"))
        // Opening the editor clears the flag, which is the value the second event below carries.
        assertFalse(UserLoginInfo.getInstance().accountRegisterVo)
        // A later login of the same account opens nothing.
        EventBusHelper.post(LoginTypeRequest().apply {
            loginTypeInfo = LoginTypeInfoVo().apply { setAccountRegister(UserLoginInfo.getInstance().accountRegisterVo) }
        })
        shadowOf(Looper.getMainLooper()).idle()
        // The second event carries false, so no editor or other activity is queued.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
