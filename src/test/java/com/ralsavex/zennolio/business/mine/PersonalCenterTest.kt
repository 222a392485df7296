package com.ralsavex.zennolio.business.mine

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.boot2.UserPermissionBoot
import app.route.launch.ZZRouterInitializer
import app.router2.RouteDispatcher
import com.google.gson.JsonParser
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ZZApplication
import com.ralsavex.zennolio.business.search.activity.CommonSearchActivity
import com.ralsavex.zennolio.userpermission.UserPermissionHelper
import org.junit.After
import app.base.context.AppGlobals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer
import testsupport.PageBoot
import testsupport.Session
import com.ralsavex.hunter.login.vo.UserLoginInfo
import testsupport.StandInHost
import testsupport.StandInNetwork

/**
 * Another dealer's profile (route userDetail): the page asks for that dealer's details,
 * shows their name and opens the tab the link names (the 报价单 tab lists their sheets by title); a link with no valid uid asks nothing and
 * shows the error page; a refused answer shows the error page, whose tap asks again. The header's "认证标签" button checks the viewer's certification right,
 * then shows the dealer's labels in the authentication dialog; the picked labels are sent. A finger on the dealer's
 * 靠谱 button and then on the 靠谱 sheet's 靠谱 certifies the dealer at the server. The dealer's user records show in
 * the header under their platform label. On the 群聊
 * tab a finger on a group's 申请加入 opens the group's apply page. On the dealer's own 动态 tab a finger on a
 * post's edit icon opens its menu, whose 删除 deletes the post.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZZApplication::class)
class PersonalCenterTest {

    private val server = StandInServer()
    @Volatile private var askedUid: String? = null

    /** The stand-in's labels of dealer u-2002: id to name, and the ids already authenticated. */
    private val labels = linkedMapOf(11 to "苹果回收", 12 to "安卓回收", 13 to "同城上门")
    private val authenticated = java.util.concurrent.CopyOnWriteArraySet(setOf(11))
    @Volatile private var qualified = true
    /** How many profile answers the stand-in refuses before it answers. */
    @Volatile private var refusals = 0
    /** Whether the profile answered is a member's (isMember). */
    @Volatile private var member = 1
    /** Whether the profile answered carries the 靠谱 button, waiting for the viewer's certification. */
    @Volatile private var reliableButton = false
    /** Whether the profile answered carries the dealer's user records (userRecords) and a platform label. */
    @Volatile private var records = false

    @Before
    fun boot() {
        val config = StandInHost.start(server)
        // The utils keep the front page through callbacks registered at app start; each test has an
        // application of its own.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(AppGlobals.GlobalsHolder.instance.lifecycleCallbacks)
        PageBoot.boot(config)
        ZZRouterInitializer().execute2(config)
        Session.signIn()
        server.api().on("/bellania/hero_user/queryUserDetailInfo") { exchange, _ ->
            askedUid = JsonParser.parseString(exchange.bodyText()).asJsonObject.getAsJsonObject("param").get("homemakerUid").asString
            if (refusals > 0) { refusals--; throw standin.server.StandInApi.Refusal(-1, "服务繁忙") }
            JsonParser.parseString("{\"uid\":\"u-2002\",\"nickname\":\"深圳老周数码\",\"isMember\":$member,\"realPersonCertified\":false,\"memberLevel\":1,\"memberStatus\":1" +
                (if (reliableButton) ",\"reliableBtn\":{\"btnCode\":\"WAIT_CERTIFY\",\"btnName\":\"靠谱\"}" else "") +
                (if (records) ",\"userRecords\":[{\"strValue\":\"128\",\"content\":\"成交单数\",\"type\":1},{\"strValue\":\"3年\",\"content\":\"入驻时长\",\"type\":2}]" +
                    ",\"platformCertifiedLabels\":[{\"name\":\"平台认证商家\",\"code\":\"1\"}]" else "") + "}")
        }
        server.api().on("/bellania/hero_user/hasCertificationQualified") { _, _ ->
            JsonObject().apply {
                addProperty("hasQualified", qualified)
                addProperty("tips", if (qualified) "" else "开通会员后可认证同行标签")
            }
        }
        // The dealer's labels, split by whether they are authenticated yet.
        server.api().on("/bellania/hero_user/queryToAuthFraternityAuthLabel") { exchange, _ ->
            val dealer = standin.server.StandInApi.form(exchange.query, "homemakerUid")
            fun list(done: Boolean) = JsonArray().apply {
                labels.filterKeys { dealer == "u-2002" && (it in authenticated) == done }.forEach { (id, name) ->
                    add(JsonObject().apply { addProperty("certifiedNum", 1); addProperty("labelId", id); addProperty("labelName", name) })
                }
            }
            JsonObject().apply { add("authenticatedLabels", list(true)); add("unAuthenticatedLabels", list(false)) }
        }
        // Authenticating moves the sent label ids to the authenticated ones.
        server.api().on("/bellania/hero_user/authenticatedLabels") { exchange, _ ->
            val param = JsonParser.parseString(exchange.bodyText()).asJsonObject.getAsJsonObject("param")
            if (param.get("homemakerUid").asString == "u-2002") {
                param.getAsJsonArray("labelIds").forEach { authenticated.add(it.asInt) }
            }
            JsonParser.parseString("true")
        }
    }

    private var page: org.robolectric.android.controller.ActivityController<PersonalCenterActivity>? = null

    @After
    fun stop() {
        // The page closes, so the app's tracker of the front activity does not keep it for the next test.
        page?.pause()?.stop()?.destroy()
        StandInHost.stop(server)
        Session.signOut()
    }

    private fun open(url: String): PersonalCenterActivity {
        val app = RuntimeEnvironment.getApplication()
        RouteDispatcher.buildBusFromString(url).navigate(app)
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(PersonalCenterActivity::class.java.name, started.component!!.className)
        page = Robolectric.buildActivity(PersonalCenterActivity::class.java, started).setup()
        return page!!.get()
    }

    /** A finger at the centre of [view] through [window] laid out on a 1080 x 1920 screen; the click it posts runs. */
    private fun tap(window: android.view.Window, view: View) {
        StandInNetwork.tap(window, view)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tap(activity: android.app.Activity, view: View) = tap(activity.window, view)

    private fun settle(activity: android.app.Activity, done: () -> Boolean) {
        val decor = activity.window.decorView
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            decor.measure(1080, 1920); decor.layout(0, 0, 1080, 1920)
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun anotherDealersProfileShowsTheirNameOnTheLinkedTab() {
        val activity = open("zzheroclub://jump/core/userDetail/jump?targetUid=u-2002&selectTabType=quotation")
        val decor = activity.window.decorView
        settle(activity) { StandInNetwork.findText(decor, "深圳老周数码") != null }

        assertEquals("u-2002", askedUid)
        assertNotNull("name not shown: ${StandInNetwork.texts(decor)}", StandInNetwork.findText(decor, "深圳老周数码"))
        val pager = activity.findViewById<ViewPager2>(R.id.vpPager)
        assertEquals(MineFragment.TabIndexNew.QUOTATION.ordinal, pager.currentItem)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_error).visibility)
    }

    /** The 报价单 tab lists the dealer's quotation sheets by title. */
    @Test
    fun theQuotationTabListsTheDealersSheets() {
        server.api().putConfig("/bellania/hero_social_interaction/getRecycleSheetList",
            "{\"recycleList\":{\"totalPage\":1,\"data\":[{\"recycleTableId\":\"r-1\",\"recycleTableTitle\":\"苹果报价单\"}]}}")
        val activity = open("zzheroclub://jump/core/userDetail/jump?targetUid=u-2002&selectTabType=quotation")
        val decor = activity.window.decorView
        settle(activity) { StandInNetwork.findText(decor, "苹果报价单") != null }

        assertNotNull("sheet not shown: ${StandInNetwork.texts(decor)}", StandInNetwork.findText(decor, "苹果报价单"))
    }

    @Test
    fun aLinkWithoutAValidUidAsksNothingAndShowsTheErrorPage() {
        val activity = open("zzheroclub://jump/core/userDetail/jump?targetUid=undefined")
        settle(activity) { activity.findViewById<View>(R.id.state_view).visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.state_view).visibility)
        assertFalse(server.api().log.any { it.endsWith("/queryUserDetailInfo") })
    }

    @Test
    fun aRefusedProfileShowsTheErrorPageWhoseTapAsksAgain() {
        refusals = 1
        val activity = open("zzheroclub://jump/core/userDetail/jump?targetUid=u-2002")
        val decor = activity.window.decorView
        val stateView = activity.findViewById<View>(R.id.state_view)
        settle(activity) { stateView.visibility == View.VISIBLE }

        // The first commit's error page: content and bottom bar hidden, back shown on another dealer's page.
        assertEquals(View.VISIBLE, stateView.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.content_view).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottom_view).visibility)
        assertEquals(View.VISIBLE, stateView.findViewById<View>(R.id.iv_back).visibility)
        assertNull(StandInNetwork.findText(decor, "深圳老周数码"))

        tap(activity, stateView.findViewById(R.id.lly_parent))
        settle(activity) { StandInNetwork.findText(decor, "深圳老周数码") != null }

        assertEquals(2, server.api().log.count { it.endsWith("/queryUserDetailInfo") })
        assertEquals(View.GONE, stateView.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.content_view).visibility)
        assertNotNull(StandInNetwork.findText(decor, "深圳老周数码"))
    }

    /** The 我的 tab's card, as the main screen creates it (no arguments: the signed-in dealer's own). */
    private fun ownCard(): Pair<org.robolectric.android.controller.ActivityController<androidx.fragment.app.FragmentActivity>, MineFragment> {
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup()
        val card = MineFragment()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, card).commitNow()
        return host to card
    }

    @Test
    fun theOwnCardMadeBeforeLoginAsksForTheDealerWhoSignedIn() {
        Session.signOut()
        val (host, _) = ownCard()
        shadowOf(Looper.getMainLooper()).idle()

        UserLoginInfo.getInstance().setUID("u-1001")
        Session.signIn()
        // Back from the login page that the logged-out card opened: the card refreshes.
        MineFragment.markSettingsClicked(true)
        host.pause().resume()
        settle(host.get()) { askedUid == "u-1001" }

        assertEquals("u-1001", askedUid)
        UserLoginInfo.getInstance().clearLoginDataDiskCache()
    }

    @Test
    fun theOwnCardsEditAndSettingsButtonsOpenTheirPages() {
        member = 0
        val (host, card) = ownCard()
        settle(host.get()) { StandInNetwork.findText(host.get().window.decorView, "编辑资料") != null }

        tap(host.get(), card.personalInfoView.findViewById(R.id.llyMineEdit))
        val edit: Intent = shadowOf(host.get()).nextStartedActivity
        assertEquals(MineBaseInfoActivity::class.java.name, edit.component!!.className)
        // A non-member's own card offers the settings with log out (sourceType 2).
        tap(host.get(), card.getNormalView().binding.titleView.ivMineSetting)
        val settings: Intent = shadowOf(host.get()).nextStartedActivity
        assertEquals(MineSettingActivity::class.java.name, settings.component!!.className)
        assertEquals("2", settings.getStringExtra("sourceType"))
    }

    /** The 我的 tab's goods list: a sold item with replies shows its reply line beside 重新发布 and 删除, and a finger on 重新发布 opens the publish page. */
    @Test
    fun aSoldGoodsRepublishButtonTakesAFinger() {
        server.api().putConfig("/bellania/hero_social_interaction/personalCommodityFilterList", "[{\"title\":\"全部\",\"status\":\"\"}]")
        server.api().putConfig("/bellania/hero_social_interaction/listPersonalCenterCommodity",
            "{\"data\":[{\"commodityId\":\"c-1\",\"commodityTitle\":\"iPhone 13 128G\",\"status\":10,\"responseCount\":\"3\"}],\"pageNum\":1,\"totalPage\":1}")
        val (host, _) = ownCard()
        val decor = host.get().window.decorView
        settle(host.get()) { StandInNetwork.findText(decor, "重新发布") != null }

        val button = StandInNetwork.findText(decor, "重新发布")!!
        assertNotNull(StandInNetwork.findText(decor, "已接单3次"))
        tap(host.get(), button)
        val publish: Intent? = shadowOf(host.get()).nextStartedActivity
        assertEquals("button ${button.width}x${button.height}", "com.ralsavex.zennolio.business.publish.commodity.PublishCommodityActivity", publish?.component?.className)
        assertEquals("1", publish!!.getStringExtra("editType"))
    }

    /** The own 动态 tab: a finger on a post's edit icon opens its menu, and a finger on the menu's 删除 deletes that post. */
    @Test
    fun anOwnPostsEditIconOpensItsMenuWhoseDeleteDeletesThePost() {
        UserLoginInfo.getInstance().setUID("u-2002")
        server.api().putConfig("/bellania/hero_social_interaction/personalCenterGetPostListInfo",
            "{\"pageNum\":1,\"pageSize\":10,\"totalCount\":1,\"totalPage\":1,\"data\":[{\"postId\":71,\"postType\":1,\"postText\":\"收一批iPhone 13\",\"isRelationRecycleTable\":0,\"isEdit\":1,\"postIsTop\":0,\"isApprove\":false}]}")
        var deleted: String? = null
        server.api().on("/bellania/hero_social_interaction/delete") { exchange, _ ->
            deleted = standin.server.StandInApi.form(exchange.query, "postId")
            JsonParser.parseString("true")
        }
        val activity = open("zzheroclub://jump/core/userDetail/jump?targetUid=u-2002&selectTabType=peers")
        val decor = activity.window.decorView
        settle(activity) { StandInNetwork.findText(decor, "收一批iPhone 13") != null }

        val edit = activity.findViewById<View>(R.id.iv_edit)
        tap(activity, edit)
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertNotNull("edit icon ${edit.width}x${edit.height}", menu)
        val items = menu.contentView
        items.measure(View.MeasureSpec.makeMeasureSpec(menu.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        items.layout(0, 0, items.measuredWidth, items.measuredHeight)
        StandInNetwork.tap(items, StandInNetwork.findText(items, "删除")!!)
        settle(activity) { deleted != null }

        assertEquals("71", deleted)
        UserLoginInfo.getInstance().clearLoginDataDiskCache()
    }

    /** Texts of every toast shown so far (the app's toasts carry a view of their own). */
    private fun toasts(): List<String> = shadowOf(RuntimeEnvironment.getApplication()).shownToasts.flatMap { toast ->
        StandInNetwork.texts(toast.view)
    }

    private fun shownDialog(activity: PersonalCenterActivity): DialogFragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()

    private fun openAndTapAuthButton(): PersonalCenterActivity {
        val activity = open("zzheroclub://jump/core/userDetail/jump?targetUid=u-2002")
        val decor = activity.window.decorView
        settle(activity) { StandInNetwork.findText(decor, "认证标签") != null }
        tap(activity, StandInNetwork.findText(decor, "认证标签")!!)
        return activity
    }

    @Test
    fun theAuthButtonShowsTheDealersLabelsAndSendsThePickedOnes() {
        val activity = openAndTapAuthButton()
        settle(activity) { shownDialog(activity)?.view != null }

        val dialog = shownDialog(activity)!!
        val sheet = dialog.requireView()
        assertEquals(listOf("苹果回收", "安卓回收", "同城上门"),
            StandInNetwork.texts(sheet).filter { it in labels.values })
        tap(dialog.dialog!!.window!!, StandInNetwork.findText(sheet, "同城上门")!!)
        tap(dialog.dialog!!.window!!, sheet.findViewById(R.id.tv_finish))
        settle(activity) { "认证完成" in toasts() && server.api().log.count { it.endsWith("/queryUserDetailInfo") } == 2 }

        assertEquals(setOf(11, 13), authenticated.toSet())
        assertTrue(toasts().toString(), "认证完成" in toasts())
        // The profile is asked again so the new labels show.
        assertEquals(2, server.api().log.count { it.endsWith("/queryUserDetailInfo") })
    }

    /** A finger on another dealer's 靠谱 button opens the 靠谱 sheet; one on its 靠谱 certifies the dealer at the server, and the profile is asked again. */
    @Test
    fun aFingerOnTheReliableButtonAndItsSheetsReliableCertifiesTheDealer() {
        reliableButton = true
        UserPermissionBoot().execute2(StandInHost.config())
        UserPermissionHelper.reset()
        server.api().putConfig("/bellania/hero_member/getAuthority",
            "{\"identity\":\"normal\",\"useScene\":[{\"sceneCode\":\"GUEST_CERTIFY_RELIABLE\",\"isAstrictConditions\":false}],\"notUseScene\":[]}")
        UserPermissionHelper.fetchPermissionConfig()
        val activity = open("zzheroclub://jump/core/userDetail/jump?targetUid=u-2002")
        val decor = activity.window.decorView
        val button = activity.findViewById<android.widget.TextView>(R.id.tv_reliable)
        settle(activity) { button.text == "靠谱" && button.isShown && UserPermissionHelper.getCurrentIdentity() == "normal" }

        assertTrue("靠谱 not shown: ${StandInNetwork.texts(decor)}", button.text == "靠谱" && button.isShown)
        tap(activity, button)
        settle(activity) { shownDialog(activity)?.dialog?.isShowing == true }
        val sheet = shownDialog(activity)!!.dialog!!.window!!
        tap(sheet, StandInNetwork.findText(sheet.decorView, "靠谱")!!)
        settle(activity) { server.api().log.count { it.endsWith("/queryUserDetailInfo") } == 2 }

        assertEquals(mapOf("u-2002" to "1"), server.api().reliableMarks.toMap())
        assertEquals(2, server.api().log.count { it.endsWith("/queryUserDetailInfo") })
    }

    /** The dealer's user records show in the header, under their platform label. */
    @Test
    fun theDealersUserRecordsShowUnderTheirPlatformLabel() {
        records = true
        val activity = open("zzheroclub://jump/core/userDetail/jump?targetUid=u-2002")
        val decor = activity.window.decorView
        settle(activity) { StandInNetwork.findText(decor, "入驻时长")?.isShown == true }

        for (text in listOf("平台认证商家", "128", "成交单数", "3年", "入驻时长")) {
            val view = StandInNetwork.findText(decor, text)
            assertTrue("$text not shown: ${StandInNetwork.texts(decor)}", view != null && view.isShown && view.width > 0 && view.height > 0)
        }
    }

    @Test
    fun aViewerWithoutTheRightGetsTheTipAndNoLabels() {
        qualified = false
        val activity = openAndTapAuthButton()
        settle(activity) { "开通会员后可认证同行标签" in toasts() }

        assertTrue(toasts().toString(), "开通会员后可认证同行标签" in toasts())
        assertFalse(server.api().log.any { it.endsWith("/queryToAuthFraternityAuthLabel") })
        assertNull(shownDialog(activity))
    }

    @Test
    fun aTapOnApplyToJoinOnTheChatGroupTabOpensTheGroupsApplyPage() {
        UserPermissionBoot().execute2(StandInHost.config())
        UserPermissionHelper.reset()
        server.api().putConfig("/bellania/hero_member/getAuthority",
            "{\"identity\":\"1\",\"useScene\":[{\"sceneCode\":\"MARKET_APPLY_GROUP\",\"isAstrictConditions\":false}],\"notUseScene\":[]}")
        UserPermissionHelper.fetchPermissionConfig()
        server.api().putConfig("/bellania/hero_message/getPersonalPageGroupList",
            "{\"data\":[{\"id\":\"g-1\",\"name\":\"华强北手机群\",\"userNum\":120,\"joinStatus\":2,\"groupState\":1," +
                "\"applyJoinUrl\":\"zzheroclub://jump/core/commonSearch/jump\"}],\"hasNext\":false}")
        val activity = open("zzheroclub://jump/core/userDetail/jump?targetUid=u-2002&selectTabType=chatGroup")
        val decor = activity.window.decorView
        settle(activity) { StandInNetwork.findText(decor, "申请加入") != null && server.api().log.any { it.endsWith("/getAuthority") } }
        shadowOf(Looper.getMainLooper()).idle()
        val app = RuntimeEnvironment.getApplication()
        while (shadowOf(app).nextStartedActivity != null) { }

        tap(activity, StandInNetwork.findText(decor, "申请加入")!!)
        settle(activity) { shadowOf(app).peekNextStartedActivity() != null }

        assertEquals(CommonSearchActivity::class.java.name,
            shadowOf(app).nextStartedActivity?.component?.className)
    }

    /** Android starts only the activities its manifest declares: the profile and its photos page are. */
    @Test
    fun theRoutedPagesAreDeclaredInTheManifest() {
        val app = RuntimeEnvironment.getApplication()
        for ((route, page) in listOf("userDetail" to PersonalCenterActivity::class.java, "personalPhoto" to PersonalPhotoActivity::class.java)) {
            RouteDispatcher.buildBusFromString("exampleapp://jump/core/$route/jump?targetUid=u-2002").navigate(app)
            val started = shadowOf(app).nextStartedActivity.component!!
            assertEquals(page.name, app.packageManager.getActivityInfo(started, 0).name)
        }
    }
}
