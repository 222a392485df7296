/*
 * Builds parameter maps for area exposure, popup and close events and sends them through
 * ZpmEventReporter.trackWithParams. The page-based methods first climb to the owning page with
 * findPageOwner. They then read its common parameters with findPageParams and take the event's
 * page key from that owner. The pageId-based methods instead take the key straight from the
 * caller. Later writes to a map win, so extras placed last override earlier keys.
 */
package app.exposure

import app.zpm.track.ZpmEventReporter
import com.ralsavex.zpm.buz.AreaExposureCommonParams

/**
 * ZPM 事件上报工具类。
 */
object ZpmEventTracker {

    /**
     * 上报区域曝光事件。
     *
     * 事件名固定为 "Areaexposure"，参数包括：
     * - sectionId: 区域标识
     * - pagequery: 页面查询参数
     * - subpageID: 子页面 ID
     * - postid、isdot 及自定义参数
     *
     * @param pageTarget  页面标识：传入 Fragment 或 Activity，向上查找带 @ZPMPage 注解的页面
     * @param params      曝光参数，含 sectionId、postid、isdot 等
     */
    fun reportAreaExposure(
        pageTarget: Any?,
        params: AreaExposureCommonParams?,
    ) {
        val map = mutableMapOf<String, Any?>()
            .apply {
                // The sectionId key is always present, even when params or its sectionId is null.
                put("sectionId", params?.sectionId)
            }
        // 先从找到的页面找到其所属的页面，以获取页面公共参数
        val pageOwner = findPageOwner(pageTarget)
        // 获取页面公共参数（pagequery、subpageID 等）
        findPageParams(pageOwner)?.let { pageParams ->
            pageParams.pageQuery?.takeIf { it.isNotEmpty() }?.let { map["pagequery"] = it }
            pageParams.subpageID?.takeIf { it.isNotEmpty() }?.let { map["subpageID"] = it }
            // Page extraParams are merged after pagequery and subpageID and can replace them,
            // while postid, isdot and custom params written below can replace page values in turn.
            pageParams.extraParams?.let { map.putAll(it) }
        }

        // 添加曝光参数（postid、isdot 等）
        if (!params?.postid.isNullOrEmpty()) map["postid"] = params?.postid
        if (!params?.isdot.isNullOrEmpty()) map["isdot"] = params?.isdot
        // 自定义参数最后写入，优先级最高
        if (!params?.extraCustomParams.isNullOrEmpty()) map.putAll(params?.extraCustomParams!!)

        val page = getPageAnnotation(pageOwner)
        // Nothing is reported unless the owner's class carries @ZPMPage; the event key is the
        // annotation's id, not the queued pageId that the popup methods use.
        page?.let { ZpmEventReporter.trackWithParams("Areaexposure", it.id, map) }
    }
    /**
     * 上报通用关闭按钮点击。
     */
    fun reportClose(
        pageId: String,
        sectionId: String?,
        sortId: Int?
    ) = reportCloseWithParams(pageId, sectionId, sortId)

    /**
     * 上报弹窗曝光事件。
     */
    fun reportPopupShow(
        pageTarget: Any?,
        popupName: String?,
        popupType: String?
    ) {
        val pageOwner = findPageOwner(pageTarget)
        val map = mutableMapOf<String, Any?>(
            "popupname" to popupName,
            "popuptype" to popupType
        )
        findPageParams(pageOwner)?.let { pageParams ->
            pageParams.pageQuery?.takeIf { it.isNotEmpty() }?.let { map["pagequery"] = it }
        }
        val eventKey = findPageId(pageOwner)
        // If the owner has no first queued pageId, the popup show event is dropped without any
        // report.
        eventKey?.let { ZpmEventReporter.trackWithParams("PopupShow", it, map) }
    }

    /**
     * 上报弹窗点击事件。
     */
    fun reportPopupClick(
        pageTarget: Any?,
        popupName: String?,
        popupType: String?,
        sortId: Int?,
        sortName: String?
    ) {
        // 先从找到的页面找到其所属的页面，以获取页面信息
        val pageOwner = findPageOwner(pageTarget)
        // sortId is stored as text; a null sortId becomes the string "null" because toString() is
        // called on the nullable Int.
        val map = mutableMapOf<String, Any?>(
            "popupname" to popupName,
            "popuptype" to popupType,
            "sortId" to sortId.toString(),
            "sortName" to sortName
        )
        // 获取页面公共参数（pagequery）
        findPageParams(pageOwner)?.let { pageParams ->
            pageParams.pageQuery?.takeIf { it.isNotEmpty() }?.let { map["pagequery"] = it }
        }
        val eventKey = findPageId(pageOwner)
        eventKey?.let { ZpmEventReporter.trackWithParams("PopupClick", it, map) }
    }

    /**
     * 上报通用关闭按钮点击（支持额外参数）。
     */
    fun reportCloseWithParams(
        pageId: String,
        sectionId: String?,
        sortId: Int?,
        extraParams: Map<String, String>? = null
    ) {
        // Unlike the page-based methods, no page lookup or page parameters are added here;
        // extraParams merge last and may replace sectionId or sortId.
        val params = mutableMapOf<String, Any?>(
            "sectionId" to sectionId,
            "sortId" to sortId.toString(),
        )
        extraParams?.let { params.putAll(it) }

        ZpmEventReporter.trackWithParams("clickClose", pageId, params)
    }

    /**
     * 上报弹窗曝光事件（按页面 id，支持额外参数）。
     */
    fun reportShowWithParams(
        pageId: String?,
        popupName: String?,
        popupType: String?,
        extraParams: Map<String, Any?>? = null
    ) {
        val map = mutableMapOf<String, Any?>(
            "popupname" to popupName,
            "popuptype" to popupType
        )
        // extraParams overwrite popupname and popuptype when they share the same key.
        extraParams?.let { map.putAll(it) }
        // The pageId is passed to the reporter exactly as given, even when it is null.
        ZpmEventReporter.trackWithParams("PopupShow", pageId, map)
    }

    /**
     * 上报弹窗点击事件（按页面 id，支持额外参数）。
     */
    fun reportClickWithParams(
        pageId: String?,
        popupName: String?,
        popupType: String?,
        sortId: Int?,
        sortName: String?,
        extraParams: Map<String, Any?>? = null
    ) {
        val map = mutableMapOf<String, Any?>(
            "popupname" to popupName,
            "popuptype" to popupType,
            "sortId" to sortId.toString(),
            "sortName" to sortName
        )
        extraParams?.let { map.putAll(it) }
        // extraParams are merged last, so they can replace any of the four popup keys.
        ZpmEventReporter.trackWithParams("PopupClick", pageId, map)
    }
}
