/*
 * Reports exposure and click events for promotional image entries on several page types. Both
 * public reporters build a parameter map through fillParams. That map holds the jump URL, a
 * channel name picked from the page type, and ExposureTracker's member and page entries.
 * reportExposure sends the map as an area exposure, and reportBanner sends it as a tracked event
 * with extra section fields.
 */
package app.promotional.track

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.base.config.ChatGroupPageType
import com.ralsavex.zennolio.business.base.config.CommodityPageType
import com.ralsavex.zennolio.business.base.config.FindPeerPageType
import com.ralsavex.zennolio.business.base.config.IMPageType
import com.ralsavex.zennolio.business.base.config.IPageType
import com.ralsavex.zennolio.business.base.config.PeersPageType
import com.ralsavex.zennolio.promotional.vo.PromotionalImageVo

import app.analytics.newLinkedMapWithEntry
import app.util2.ExposureTracker
import app.zpm.track.ZpmEventReporter

import java.util.LinkedHashMap

object PromotionalTracker {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Fills map in place. With a null vo, only the jump URL is left out.
     */
    private fun fillParams(
        map: MutableMap<String, in String>, vo: PromotionalImageVo?, type: IPageType?
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(map, vo, type),
                this,
                changeQuickRedirect,
                false,
                17290,
                arrayOf<Class<*>?>(
                    Map::class.java,
                    PromotionalImageVo::class.java,
                    IPageType::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        vo?.jumpUrl?.apply { map["jumpurl"] = this }
        // The first matching page type wins. For example, a PeersPageType gives "xkh_tuijian",
        // while a null or unlisted type gives an empty channel name.
        val channelName = when (type) {
            is FindPeerPageType -> {
                "xkh_zhaotonghang"
            }

            is PeersPageType -> {
                "xkh_tuijian"
            }

            is CommodityPageType -> {
                "xkh_ziyoushichang"
            }
            is ChatGroupPageType -> {
                "xkh_tonghangqun"
            }
            is IMPageType -> {
                "xkh_wodexiaoxi"
            }
            else -> ""
        }
        map["channelname"] = channelName
        ExposureTracker.addMemberType(map)
        ExposureTracker.addPageSecondType(map, type)
    }

    fun reportExposure(show: Boolean?, vo: PromotionalImageVo?, type: IPageType?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(show, vo, type),
                this,
                changeQuickRedirect,
                false,
                17292,
                arrayOf<Class<*>?>(
                    Boolean::class.javaObjectType,
                    PromotionalImageVo::class.java,
                    IPageType::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Nothing is reported unless show is exactly true and the image is marked shown with a
        // non-empty URL. A null show or a null vo counts as not shown.
        if (show != true
            || vo?.isShow != true
            || vo.imgUrl.isNullOrEmpty()
        ) {
            return
        }
        // A null page type also stops the report, so fillParams is never reached with a null type
        // from here.
        if (type == null) return
        val map = LinkedHashMap<String, String>()
        fillParams(map, vo, type)
        ExposureTracker.reportAreaExposure(
            "",
            "",
            map
        )
    }

    /**
     * Unlike reportExposure, this has no visibility or null check, so a null vo and a null type
     * still report with an empty channelname.
     */
    fun reportBanner(vo: PromotionalImageVo?, type: IPageType?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(vo, type),
                this,
                changeQuickRedirect,
                false,
                17291,
                arrayOf<Class<*>?>(
                    PromotionalImageVo::class.java,
                    IPageType::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val params = LinkedHashMap<String, String>()
        fillParams(params, vo, type)
        val ext = newLinkedMapWithEntry("sectionId", "")
        ext["sortId"] = 0.toString()
        ext["sortName"] = ""
        // Parameters from fillParams are added last and would overwrite sectionId, sortId or
        // sortName if they carried those keys.
        ext.putAll(params)
        ZpmEventReporter.trackWithParams("", "", ext)
    }
}
