/*
 * Handles a tap on a danmaku item in the personal info view. For advanced items that carry a
 * label, it may open the label settings page and then reports a click event with label and profile
 * details. Other items, and items without a label, do nothing.
 */
package app.mine.footer

import android.graphics.PointF
import android.graphics.RectF
import com.ralsavex.zennolio.business.mine.view.MinePersonalInfoView
import com.ralsavex.zennolio.danmaku.advanced.AdvancedDanmakuData
import app.analytics.newLinkedMapWithCheck
import app.analytics.putIntAndString
import danmaku.engine.model.DanmakuItem
import app.router2.RouteDispatcher
import app.ui.touch.TouchRegionListener
import app.util2.RouteUrlBuilder
import app.zpm.track.ZpmEventReporter

class DanmakuClickListener(private val view: MinePersonalInfoView) : TouchRegionListener {

    override fun onTouchRegion(data: DanmakuItem, itemRect: RectF, clickPoint: PointF) {
        if (data is AdvancedDanmakuData) {
            val label = data.fraternityAuthLabelsVo
            if (label == null) {
                return
            }

            // 标签管理跳转
            if (label.type != "1" && view.authUid.isNotEmpty()) {
                // Navigation happens only when the label type is not "1" and authUid is non-empty;
                // the view supplies the query keys for the uid and the hide-head flag.
                RouteDispatcher.buildBusFromString(
                    RouteUrlBuilder.appendParams(
                        "https://m.app.example/u/hunter_m_hero/setting/my-label",
                        mapOf(view.targetIdKey to view.authUid, view.needHideHeadKey to "1")
                    )
                ).navigate(view.context)
            }

            // 埋点逻辑
            val eventMap = newLinkedMapWithCheck(
                "Q4866",
                "pageId", "103",
                "sectionId", "sectionId", "103"
            )
            putIntAndString(1, eventMap, "sortId", "sortName", "标签点击")

            // labelSceneCode maps 1, 2 and 3 to channel names and anything else to an empty
            // string; ismy is "1" only when view.isMy equals "1", otherwise "0".
            val params = mutableMapOf<String, String?>(
                "channelname" to when (label.labelSceneCode) {
                    "1" -> "平台标签"
                    "2" -> "抢单标签"
                    "3" -> "发布标签"
                    else -> ""
                },
                "tagName" to label.labelName,
                "ismy" to if (view.isMy == "1") "1" else "0",
                "belonguid" to view.authUid,
                "higerfromrubikid" to view.higerfromrubikid,
                "nickname" to view.mMineInfoVo?.nickname
            )

            eventMap.putAll(params as Map<String, String>)
            ZpmEventReporter.trackWithParams("zpmclick", "Q4866", eventMap)
        }
    }
}
