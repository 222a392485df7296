/*
 * Supplies the router's table: a URL scheme built from the app code name, one auth entry, and a
 * list of paths in the "core" group, each bound to an activity or a jumper class.
 * ZZRouterInitializer builds it from APP_CODE_NAME and passes it to RouteDispatcher.init, and
 * getScheme, initRoutes and registerRoutes are its RouteRegistry overrides. Every route here uses
 * group "core" and the string "jump"; only the path, the class and the final number differ.
 */
package app.route.launch

import app.web.config.CoreWebConfig
import app.router.RouteRegistry
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity
import com.tencent.qcloud.tuikit.tuichat.component.mediahistory.MediaHistoryActivity
import com.tencent.qcloud.tuikit.tuisearch.classicui.page.SearchGroupMoreMsgListActivity
import com.tencent.qcloud.tuikit.tuisearch.classicui.page.SearchMainActivity
import com.ralsavex.zennolio.business.commodity.activity.CommodityListActivity
import com.ralsavex.zennolio.business.commodity.activity.CommoditySearchResultActivity
import com.ralsavex.zennolio.business.faceverify.idcard.TakeIDCardActivity
import com.ralsavex.zennolio.business.im.C2CChatInfoActivity
import com.ralsavex.zennolio.business.jumper.AttentionJumper
import com.ralsavex.zennolio.business.jumper.ChatGroupJumper
import com.ralsavex.zennolio.business.jumper.CommodityJumper
import com.ralsavex.zennolio.business.jumper.FindPeerJumper
import com.ralsavex.zennolio.business.jumper.HomePageJumper
import com.ralsavex.zennolio.business.jumper.IMConversationListJumper
import com.ralsavex.zennolio.business.jumper.IMUserSignJumper
import com.ralsavex.zennolio.business.jumper.LaunchMiniProgramJumper
import com.ralsavex.zennolio.business.jumper.LeadsChatGroupJumper
import com.ralsavex.zennolio.business.jumper.LeadsGrabJumper
import com.ralsavex.zennolio.business.jumper.LeadsPoolJumper
import com.ralsavex.zennolio.business.jumper.MainJumper
import com.ralsavex.zennolio.business.jumper.PeersJumper
import com.ralsavex.zennolio.business.jumper.PriceInquiryJumper
import com.ralsavex.zennolio.business.jumper.PublishJumper
import com.ralsavex.zennolio.business.jumper.PublishLeadsBuyJumper
import com.ralsavex.zennolio.business.jumper.PublishLeadsJumper
import com.ralsavex.zennolio.business.jumper.PublishLeadsSellJumper
import com.ralsavex.zennolio.business.jumper.PublishMomentsSuccessJumper
import com.ralsavex.zennolio.business.jumper.PurchaseJumper
import com.ralsavex.zennolio.business.jumper.SellClueJumper
import com.ralsavex.zennolio.business.jumper.SystemIntentJumper
import com.ralsavex.zennolio.business.jumper.WebViewEntrance
import com.ralsavex.zennolio.business.leads.activity.LeadsChatGroupJoinedActivity
import com.ralsavex.zennolio.business.leads.activity.LeadsSearchResultActivity
import com.ralsavex.zennolio.business.mine.MineBaseInfoActivity
import com.ralsavex.zennolio.business.mine.MineBusinessActivity
import com.ralsavex.zennolio.business.mine.MineOuterInfoActivity
import com.ralsavex.zennolio.business.mine.MineSettingActivity
import com.ralsavex.zennolio.business.mine.PersonalCenterActivity
import com.ralsavex.zennolio.business.mine.PersonalPhotoActivity
import com.ralsavex.zennolio.business.publish.commodity.PublishCommodityActivity
import com.ralsavex.zennolio.business.publish.commodity.PublishCommoditySuccessActivity
import com.ralsavex.zennolio.business.publish.moments.PublishMomentsActivity
import com.ralsavex.zennolio.business.publish.quotation.QuotationListActivity
import com.ralsavex.zennolio.business.publish.search.PublishSearchActivity
import com.ralsavex.zennolio.business.search.activity.CommonSearchActivity
import com.ralsavex.zennolio.business.search.activity.CommonSearchResultActivity
import com.ralsavex.zennolio.business.selling.SellingDetailActivity
import com.ralsavex.zennolio.common.eidtimg.IMGEditActivity
import com.ralsavex.zennolio.faceverify.PersonVerifyPrivacyActivity
import com.ralsavex.zennolio.scan.imei.GetImeiCodeActivity
import com.ralsavex.zennolio.scan.imei.ImeiCodeActivity
import com.ralsavex.hunter.login.activity.ChangeMobilePhoneActivity
import com.ralsavex.hunter.login.activity.ForgetPassWordActivity
import com.ralsavex.hunter.login.activity.LoginActivity
import com.ralsavex.hunter.login.activity.RegisterActivity
import com.ralsavex.hunter.login.activity.SetPassWordActivity
import com.ralsavex.hunter.login.captchcode.SlideCaptchaContainerActivity
import com.ralsavex.module.privacy.zzpolicy.dialog.ExitAppJumper
import com.ralsavex.module.rn.RNContainerJumper

/**
 * ZZRouter路由表，在这里注册路由关系
 */
class RouteTable constructor(@JvmField val schema: String) : RouteRegistry() {
    override fun getScheme(): String {
        return (schema + "://jump/" +
                CoreWebConfig.webRoute.path + "?url=")
    }

    override fun initRoutes() {
        // Pairs the "core"/"changePhoneNumber" path with 1L. The same group and path are bound to
        // ChangeMobilePhoneActivity in registerRoutes, so a rename has to be made in both places
        // for them to stay the same path.
        addAuth("core", "changePhoneNumber", 1L)
    }

    /**
     * Every entry below follows one pattern: classes whose names end in Activity are registered
     * with 0, and the jumper classes, plus WebViewEntrance, are registered with 1.
     */
    override fun registerRoutes() {
        // Paths say "goods" where classes say "commodity": goodsSearchResult, publishGoods and
        // publishGoodsSuccess point at commodity classes, while the plain "commodity" path goes
        // through CommodityJumper.
        addRoute("core", "goodsSearchResult", "jump", CommoditySearchResultActivity::class.java, 0)
        // The ExitAppJumper imported above is the one from the privacy zzpolicy dialog package; a
        // later exitApp entry names another ExitAppJumper by its full package.
        addRoute("core", "exitApp", "jump", ExitAppJumper::class.java, 1)
        // userSellClue and userBuyClue go to SellClueJumper and PurchaseJumper. The sellClue and
        // purchaseClue paths go to different classes, so the two pairs are not aliases.
        addRoute("core", "userSellClue", "jump", SellClueJumper::class.java, 1)
        addRoute("core", "leadsChatGroup", "jump", LeadsChatGroupJumper::class.java, 1)
        addRoute("core", "editImg", "jump", IMGEditActivity::class.java, 0)
        addRoute("core", "publishGoodsSuccess", "jump", PublishCommoditySuccessActivity::class.java, 0)
        addRoute("core", "leadsGrab", "jump", LeadsGrabJumper::class.java, 1)
        // IMConversationList, IMSearch, IMSearchInConversation, imUserSign and iMCommodityList
        // spell the IM prefix in three casings, and each string is registered exactly as written.
        addRoute("core", "IMConversationList", "jump", IMConversationListJumper::class.java, 1)
        // realPersonAuthPrivacy and takeIDCard both lead to face-verify activities, from the
        // faceverify and business.faceverify.idcard packages.
        addRoute("core", "realPersonAuthPrivacy", "jump", PersonVerifyPrivacyActivity::class.java, 0)
        addRoute("core", "saleClueDetail", "jump", SellingDetailActivity::class.java, 0)
        // settingBaseUserInfo, dashboard, userDetail, personalPhoto, setting and
        // settingShareManager all resolve to activities in the business.mine package, and their
        // path names do not follow the class names.
        addRoute("core", "settingBaseUserInfo", "jump", MineBaseInfoActivity::class.java, 0)
        addRoute("core", "leadsPool", "jump", LeadsPoolJumper::class.java, 1)
        addRoute("core", "commonSearchResult", "jump", CommonSearchResultActivity::class.java, 0)
        addRoute("core", "userDetail", "jump", PersonalCenterActivity::class.java, 0)
        addRoute("core", "iMCommodityList", "jump", CommodityListActivity::class.java, 0)
        addRoute("core", "IMSearchInConversation", "jump", SearchGroupMoreMsgListActivity::class.java, 0)
        addRoute("core", "dashboard", "jump", MineBusinessActivity::class.java, 0)
        addRoute("core", "publishClue", "jump", PublishLeadsJumper::class.java, 1)
        addRoute("core", "peerChatGroup", "jump", ChatGroupJumper::class.java, 1)
        // The full package is needed here because the simple name ExitAppJumper already refers to
        // the imported class. This entry binds the exitApp path to the zennolio privacy class.
        addRoute("core", "exitApp", "jump", com.ralsavex.zennolio.privacy.ExitAppJumper::class.java, 1)
        addRoute("core", "leadsSearchResult", "jump", LeadsSearchResultActivity::class.java, 0)
        // chat and groupMessage open activities from the tuikit tuichat classic UI package, and
        // mediaChatHistory opens its media history component; all three are plain activities
        // registered with 0.
        addRoute("core", "chat", "jump", TUIC2CChatActivity::class.java, 0)
        addRoute("core", "setPassword", "jump", SetPassWordActivity::class.java, 0)
        addRoute("core", "peers", "jump", PeersJumper::class.java, 1)
        addRoute("core", "takeIDCard", "jump", TakeIDCardActivity::class.java, 0)
        addRoute("core", "mediaChatHistory", "jump", MediaHistoryActivity::class.java, 0)
        addRoute("core", "changePhoneNumber", "jump", ChangeMobilePhoneActivity::class.java, 0)
        // login, hunterRegister, setPassword, forgetPassword, changePhoneNumber and slideCaptcha
        // are the routes served by the hunter login module.
        addRoute("core", "login", "jump", LoginActivity::class.java, 0)
        addRoute("core", "imUserSign", "jump", IMUserSignJumper::class.java, 1)
        // imeiCodeReaderNew opens ImeiCodeActivity and imeiCodeReader opens GetImeiCodeActivity,
        // so these are two separate paths to two different classes.
        addRoute("core", "imeiCodeReaderNew", "jump", ImeiCodeActivity::class.java, 0)
        addRoute("core", "slideCaptcha", "jump", SlideCaptchaContainerActivity::class.java, 0)
        addRoute("core", "mainPage", "jump", MainJumper::class.java, 1)
        addRoute("core", "hunterRegister", "jump", RegisterActivity::class.java, 0)
        addRoute("core", "userBuyClue", "jump", PurchaseJumper::class.java, 1)
        addRoute("core", "attention", "jump", AttentionJumper::class.java, 1)
        addRoute("core", "IMSearch", "jump", SearchMainActivity::class.java, 0)
        addRoute("core", "purchaseClue", "jump", PublishLeadsBuyJumper::class.java, 1)
        addRoute("core", "publishMomentsSuccess", "jump", PublishMomentsSuccessJumper::class.java, 1)
        addRoute("core", "homePage", "jump", HomePageJumper::class.java, 1)
        addRoute("core", "priceInquiry", "jump", PriceInquiryJumper::class.java, 1)
        addRoute("core", "commonSearch", "jump", CommonSearchActivity::class.java, 0)
        // orderList opens QuotationListActivity from the publish.quotation package, and
        // modelSearch opens PublishSearchActivity; neither path name matches its class.
        addRoute("core", "orderList", "jump", QuotationListActivity::class.java, 0)
        addRoute("core", "personalPhoto", "jump", PersonalPhotoActivity::class.java, 0)
        addRoute("core", "modelSearch", "jump", PublishSearchActivity::class.java, 0)
        addRoute("core", "publishGoods", "jump", PublishCommodityActivity::class.java, 0)
        addRoute("core", "setting", "jump", MineSettingActivity::class.java, 0)
        addRoute("core", "settingShareManager", "jump", MineOuterInfoActivity::class.java, 0)
        // openURIWithSystem, reactNative and miniProgram hand off to jumpers rather than
        // activities: SystemIntentJumper, RNContainerJumper from the rn module, and
        // LaunchMiniProgramJumper.
        addRoute("core", "openURIWithSystem", "jump", SystemIntentJumper::class.java, 1)
        addRoute("core", "reactNative", "jump", RNContainerJumper::class.java, 1)
        addRoute("core", "miniProgram", "jump", LaunchMiniProgramJumper::class.java, 1)
        addRoute("core", "forgetPassword", "jump", ForgetPassWordActivity::class.java, 0)
        addRoute("core", "commodity", "jump", CommodityJumper::class.java, 1)
        addRoute("core", "groupMessage", "jump", TUIGroupChatActivity::class.java, 0)
        addRoute("core", "c2cChatInfo", "jump", C2CChatInfoActivity::class.java, 0)
        addRoute("core", "web", "jump", WebViewEntrance::class.java, 1)
        addRoute("core", "publishMoments", "jump", PublishMomentsActivity::class.java, 0)
        addRoute("core", "publish", "jump", PublishJumper::class.java, 1)
        addRoute("core", "imeiCodeReader", "jump", GetImeiCodeActivity::class.java, 0)
        addRoute("core", "sellClue", "jump", PublishLeadsSellJumper::class.java, 1)
        addRoute("core", "leadsChatGroupJoined", "jump", LeadsChatGroupJoinedActivity::class.java, 0)
        // findPeer and peers are distinct routes with their own jumpers, and so are peerChatGroup
        // and leadsChatGroup.
        addRoute("core", "findPeer", "jump", FindPeerJumper::class.java, 1)
    }
}
