/*
 * Reports a "zpmclick" event for a page type. Two when-expressions map the type to a click code
 * and a section id, and for some types the result depends on which constant is passed. Types
 * without a mapping, and several that are listed, get an empty string. The section id and a fixed
 * sortId of "0" are joined with member-type and page-second-type entries from ExposureTracker and
 * sent through ZpmEventReporter.trackWithParams.
 */
package app.util2

import app.zpm.track.ZpmEventReporter
import com.ralsavex.zennolio.business.base.config.ChatGroupPageType
import com.ralsavex.zennolio.business.base.config.CommodityPageType
import com.ralsavex.zennolio.business.base.config.DashboardPageType
import com.ralsavex.zennolio.business.base.config.FindPeerPageType
import com.ralsavex.zennolio.business.base.config.IMPageType
import com.ralsavex.zennolio.business.base.config.IPageType
import com.ralsavex.zennolio.business.base.config.LeadsChatGroupPageType
import com.ralsavex.zennolio.business.base.config.LeadsPageType
import com.ralsavex.zennolio.business.base.config.LeadsPublishEntrancePageType
import com.ralsavex.zennolio.business.base.config.MainPageType
import com.ralsavex.zennolio.business.base.config.PeersPageType
import com.ralsavex.zennolio.business.base.config.PublishPageType
import com.ralsavex.zennolio.business.base.config.QuotationPageType

object PageTrackHelper {
    fun trackPageClick(type: IPageType) {
        // QuotationPageType and MainPageType.HOME_PAGE map to an empty code, the same result as
        // the else branch.
        val zpmClick = when (type){
            is FindPeerPageType -> "X6019"
            is PeersPageType -> "A2322"
            is CommodityPageType -> "V3515"
            is ChatGroupPageType -> "S5475"
            is LeadsPageType -> "G5620"
            is LeadsChatGroupPageType -> "C3686"
            is QuotationPageType -> ""
            is PublishPageType -> {
                when (type){
                    PublishPageType.COMMODITY -> "O8089"
                }
            }
            is LeadsPublishEntrancePageType -> "X2358"
            is MainPageType -> {
                when (type){
                    MainPageType.HOME_PAGE -> ""
                }
            }
            is IMPageType -> "G6672"
            is DashboardPageType -> "J6412"
            else -> ""
        }
        // FindPeerPageType is the only type whose section id differs by constant. For example,
        // FindPeerPageType.FOLLOW gives click code "X6019" and section "201".
        val sectionId = when (type){
            is FindPeerPageType -> {
                when (type){
                    FindPeerPageType.RECOMMEND -> "101"
                    FindPeerPageType.FOLLOW -> "201"
                }
            }
            is PeersPageType -> "401"
            is CommodityPageType -> "150"
            is ChatGroupPageType -> ""
            is LeadsPageType -> "106"
            is LeadsChatGroupPageType -> ""
            is QuotationPageType -> ""
            is PublishPageType -> {
                when (type){
                    PublishPageType.COMMODITY -> ""
                }
            }
            is LeadsPublishEntrancePageType -> ""
            is MainPageType -> {
                when (type){
                    MainPageType.HOME_PAGE -> ""
                }
            }
            is IMPageType -> ""
            is DashboardPageType -> ""
            else -> ""
        }
        val params = mutableMapOf<String, Any>().apply {
            ExposureTracker.addMemberType(this)
            ExposureTracker.addPageSecondType(this, type)
        }
        // putAll runs after sectionId and sortId are set, so an ExposureTracker entry with the
        // same key would replace them.
        val trackParams = mutableMapOf<String, Any>().apply {
            put("sectionId", sectionId)
            put("sortId", 0.toString())
            putAll(params)
        }
        // The event is sent even when zpmClick or sectionId is an empty string.
        ZpmEventReporter.trackWithParams("zpmclick", zpmClick, trackParams)
    }
}
