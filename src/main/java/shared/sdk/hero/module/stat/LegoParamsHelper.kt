package shared.sdk.hero.module.stat

import app.dialog.promotion.ZpmSort
import app.util2.ExposureTracker
import com.ralsavex.zennolio.business.base.config.IPageType

/**
 * Common lego (zpm) parameters of the list pages and their sort clicks.
 */
object LegoParamsHelper {

    /**
     * The rubik id the page was opened from; a page opened without one reports its own page tag.
     */
    @JvmStatic
    fun rubikId(pageType: IPageType?, higerfromrubikid: String?): String {
        return if (higerfromrubikid.isNullOrBlank()) ExposureTracker.getPageTag(pageType) else higerfromrubikid
    }

    /** Parameters every event carries: the member type. */
    @JvmStatic
    fun appendCommonParams(params: MutableMap<String, in String>) {
        ExposureTracker.addMemberType(params)
    }

    /** Parameters of the page: its second type (tab). */
    @JvmStatic
    fun appendPageParams(params: MutableMap<String, in String>, pageType: IPageType?) {
        ExposureTracker.addPageSecondType(params, pageType)
    }

    /** A click reported with its sort entry (sortId and sortName); no entry reports sortId 0. */
    @JvmStatic
    fun trackSortClick(pageId: String, sectionId: String, sort: ZpmSort?, params: Map<String, String>) {
        ExposureTracker.reportZpmClickDefault(pageId, sectionId, sort, params.toMutableMap())
    }
}
