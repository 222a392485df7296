package app.mine.listener

import app.zpm.track.ZpmEventReporter
import com.meituan.robust.ChangeQuickRedirect
import com.ralsavex.zennolio.business.mine.vo.FunctionalDomainV2Vo

/**
 * Robust hook of the order cards and the click report they send before opening a card's link.
 */
object PatchRedirectHolderB {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun reportClick(vo: FunctionalDomainV2Vo, authUid: String, higerfromrubikid: String, isMy: String) {
        val params = mutableMapOf<String, String?>(
            "pageId" to "103",
            "sortName" to vo.modelName,
            "statusText" to vo.statusText,
            "jumpUrl" to vo.jumpUrl,
            "ismy" to isMy,
            "belonguid" to authUid,
            "higerfromrubikid" to higerfromrubikid
        )
        ZpmEventReporter.trackWithParams("zpmclick", "Q4866", params)
    }
}
