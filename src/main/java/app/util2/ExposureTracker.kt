/*
 * Builds tracking parameter maps for section exposure, page view and click events and hands them
 * to the ZPM reporters and manager. Each reporting path first adds a "membertype" entry from the
 * current user identity unless one is already present. The click entry points funnel into the
 * five-argument reportZpmClick, which sends a "zpmclick" event; the page-type helpers only map
 * types to fixed strings.
 */
package app.util2

import app.analytics.newLinkedMapWithCheck
import app.dialog.promotion.ZpmSort
import app.exposure.ZpmEventTracker
import app.zpm.track.PageCommonParams
import app.zpm.track.ZpmEventReporter
import com.ralsavex.zennolio.business.base.config.ChatGroupPageType
import com.ralsavex.zennolio.business.base.config.CommodityPageType
import com.ralsavex.zennolio.business.base.config.FindPeerPageType
import com.ralsavex.zennolio.business.base.config.IMPageType
import com.ralsavex.zennolio.business.base.config.IPageType
import com.ralsavex.zennolio.business.base.config.MainPageType
import com.ralsavex.zennolio.business.base.config.PeersPageType
import com.ralsavex.zennolio.userpermission.UserPermissionHelper
import com.ralsavex.zpm.ZPMManager
import com.ralsavex.zpm.buz.AreaExposureCommonParams

/**
 * 主要负责曝光数据
 */
object ExposureTracker {

    /**
     * section的曝光upload
     */
    fun reportSectionExposure(page: Any, sectionId: String, extraParams: Map<String, String?>?) {
        // Null values are dropped while copying into a new map, so the caller's map is not
        // modified.
        val params = LinkedHashMap<String, String>()
        extraParams?.forEach { (k, v) -> if (v != null) params[k] = v }
        addMemberType(params)
        ZpmEventTracker.reportAreaExposure(
            page,
            AreaExposureCommonParams()
                .setSectionId(sectionId)
                .setExtraCustomParams(params)
        )
    }

    /**
     * 根据[CommodityPageType] 获取tab名
     * @param sortName 需要上报的tab名, 若为null或空 则内部默认处理
     */
    fun getCommodityTabName(pageType: CommodityPageType, sortName: String?): String {
        // A non-empty sortName always wins; null or empty falls back to a fixed label per
        // commodity tab.
        if (sortName.isNullOrEmpty()) {
            return when (pageType) {
                CommodityPageType.RECOMMEND -> "自由市场tab"
                CommodityPageType.FOLLOW -> "自由市场关注tab"
                CommodityPageType.LIVE -> "自由市场直播tab"
            }
        }
        return sortName
    }

    /**
     * 根据页面的标签转换对应ZPM的标签
     */
    fun getPageTag(pageType: IPageType?): String {
        // Constants are compared by equality before the type checks, so null and any unlisted
        // value give an empty string.
        return when (pageType) {
            FindPeerPageType.RECOMMEND -> "xkh_zhaotonghang"
            FindPeerPageType.FOLLOW -> "xkh_zuoshengyi"
            PeersPageType.RECOMMEND -> "xkh_tuijian"
            PeersPageType.FOLLOW -> "xkh_gaunzhu"
            is CommodityPageType -> "xkh_ziyoushichang"
            is ChatGroupPageType -> "xkh_tonghangqun"
            is IMPageType -> "xkh_wodexiaoxi"
            MainPageType.HOME_PAGE -> "xkh_global_search"
            else -> ""
        }
    }

    /**
     * 根据页面的子tab名处理对应ZPM的页面二级属性
     */
    fun addPageSecondType(params: MutableMap<String, in String>, pageType: IPageType?) {
        // An existing key is kept; otherwise it is always written, with "" for null or unlisted
        // types, e.g. PeersPageType.FOLLOW gives "2".
        params.putIfAbsent(
            "page_second_type", when (pageType) {
                FindPeerPageType.RECOMMEND, PeersPageType.RECOMMEND,
                CommodityPageType.RECOMMEND, ChatGroupPageType.RECOMMEND -> "1"

                FindPeerPageType.FOLLOW, PeersPageType.FOLLOW,
                CommodityPageType.FOLLOW -> "2"

                else -> ""
            }
        )
    }

    /**
     * 根据用户身份转换成对应上报的"membertype"
     */
    fun getMemberType(): String {
        return UserPermissionHelper.getCurrentIdentity()
    }

    /**
     * 添加member信息
     */
    fun addMemberType(params: MutableMap<String, in String>) {
        // getMemberType() runs on every call because putIfAbsent takes an evaluated value, but an
        // existing membertype is never replaced.
        params.putIfAbsent("membertype", getMemberType())
    }

    /**
     * 页面曝光
     */
    fun reportPageView(page: Any, params: MutableMap<String, String>) {
        // This adds membertype to the caller's own map, so the map passed in is changed before it
        // becomes the page's extra parameters.
        addMemberType(params)
        ZPMManager.putPageParams(
            page,
            PageCommonParams.PageCommonParamsBuilder()
                .apply {
                    extraParams = params
                }
                .build()
        )
    }

    /**
     * 点击
     */
    fun reportSectionClick(pageId: String, sectionId: String, extraParams: Map<String, String?>?) {
        reportZpmClick(pageId, sectionId, null, extraParams)
    }

    /**
     * 点击事件, 参数中的null值不上报
     */
    fun reportZpmClick(pageId: String, sectionId: String, sort: ZpmSort?, extraParams: Map<String, String?>?) {
        val params = LinkedHashMap<String, String>()
        // Nulls are dropped into a new map, so membertype added later never reaches the caller's
        // map.
        extraParams?.forEach { (k, v) -> if (v != null) params[k] = v }
        reportZpmClickDefault(pageId, sectionId, sort, params)
    }

    /**
     * 点击事件
     * @param sort 用于区分长列表的点击次序
     */
    fun reportZpmClickDefault(
        pageId: String,
        sectionId: String,
        sort: ZpmSort?,
        extraParams: MutableMap<String, String>? = null
    ) {
        // A null sort gives sortId 0 and a null sortName, selecting the branch without a sortName
        // key.
        val sortName = sort?.run { label }
        reportZpmClick(
            pageId,
            sectionId,
            sort?.run { sortId } ?: 0,
            sortName,
            extraParams
        )
    }

    fun reportZpmClick(
        pageId: String,
        sectionId: String,
        sortId: Int,
        sortName: String?,
        extraParams: MutableMap<String, String>?
    ) {
        // A non-null extraParams is used in place, so addMemberType changes the caller's map; a
        // null one is replaced by an empty map.
        val refParams = extraParams ?: LinkedHashMap()
        addMemberType(refParams)
        // The branches differ only in the sortName entry; refParams is merged last, so its keys
        // override sortId, sortName or sectionId.
        if (sortName == null) {
            ZpmEventReporter.trackWithParams(
                "zpmclick", pageId,
                newLinkedMapWithCheck(
                    pageId, "pageId", sectionId, "sectionId",
                    "sectionId", sectionId
                ).also {
                    it["sortId"] = sortId.toString()
                    it.putAll(refParams)
                }
            )
        } else {
            ZpmEventReporter.trackWithParams(
                "zpmclick", pageId,
                newLinkedMapWithCheck(
                    pageId, "pageId",
                    sectionId, "sectionId",
                    "sectionId", sectionId
                )
                    .also {
                        it["sortId"] = sortId.toString()
                        it["sortName"] = sortName
                        it.putAll(refParams)
                    }
            )
        }
    }


    /**
     * 上报埋点平台定义的网格曝光事件
     * @param pageId 页面id
     * @param extraParams 特殊数据以字段的形式上报
     */
    fun reportAreaExposure(
        pageId: String,
        sectionId: String,
        extraParams: MutableMap<String, String>?
    ) {
        // As in the click path, the caller's map gains membertype and is copied after sectionId,
        // so its own sectionId key would win.
        val refParams = extraParams ?: LinkedHashMap()
        addMemberType(refParams)
        ZpmEventReporter.trackWithParams(
            "Areaexposure",
            pageId,
            LinkedHashMap<String, String>().also {
                it["sectionId"] = sectionId
                it.putAll(refParams)
            }
        )
    }

}
