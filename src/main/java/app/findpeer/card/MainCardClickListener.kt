/*
 * Handles a tap on a main find-peer card. It runs click instrumentation, reports a zpmclick event,
 * and starts a permission check handled by FindPeerCardTrack. The report and the check run only
 * when the listener was given a fragment; the instrumentation scope is closed on every normal
 * path. The report reads fragment, cardInfo and position from the card itself, while PatchProxy
 * and FindPeerCardTrack get this listener's constructor values.
 */
package app.findpeer.card

import android.view.View
import app.permission.PermissionChecker
import app.zpm.track.ZpmEventReporter
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.business.findpeer.fragment.FindPeerFragment
import com.ralsavex.zennolio.business.findpeer.vo.MainCardInfoVo
import com.ralsavex.zennolio.business.findpeer.widget.MainFindCard
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode

/**
 * 点击事件
 */
class MainCardClickListener(
    private val card: MainFindCard,
    private val fragment: FindPeerFragment?,
    private val cardInfo: MainCardInfoVo,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        // Passes fragment, cardInfo, position and view with their declared types. When PatchProxy
        // reports isSupported, the rest of the click handling is skipped after the scope is
        // exited.
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    fragment,
                    cardInfo,
                    position,
                    view
                ),
                card,
                MainFindCard.changeQuickRedirect,
                false,
                4898,
                arrayOf(FindPeerFragment::class.java, MainCardInfoVo::class.java, Int::class.java, View::class.java),
                Void.TYPE
            ).isSupported
        ) {
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        AutoTrackClick.autoTrackOnClick(view)
        // With a null fragment, nothing is reported and no permission check starts, but the exit
        // below still runs.
        fragment?.let {
            // Reporting happens before the permission check starts, whatever the check's outcome.
            track()
            PermissionChecker.check(view)
                .withSceneCode(UserPermissionSceneCode.BROWSE_PROFILES_CLICK_CARD)
                .check(FindPeerCardTrack(card, cardInfo, it, position))
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * 上报卡片点击埋点
     */
    private fun track() {
        // When this call reports isSupported, the report is skipped, but the caller's permission
        // check still runs.
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                card,
                MainFindCard.changeQuickRedirect,
                false,
                4889,
                arrayOf<Class<*>?>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // This uses the card's own fragment, so a null here cancels only the report and not the
        // permission check started by onClick.
        val cardFragment = card.fragment ?: return
        val legoParams = cardFragment.legoParams
        val info = card.cardInfo
        legoParams["belonguid"] = info.uid
        legoParams["listid"] = card.position.toString()
        // Example: contentType 2 reports "1"; any other value, including 0, reports "2".
        legoParams["cardattribute"] = if (info.contentType == 2) "1" else "2"
        legoParams["is_recommend"] = if (info.isGuessMode) "1" else "0"
        // cardtype is always "1" for this listener.
        legoParams["cardtype"] = "1"
        // sectionId and sortId go in first in insertion order, and legoParams entries with the
        // same keys overwrite them.
        val params: MutableMap<String, String> = LinkedHashMap()
        params["sectionId"] = "100"
        params["sortId"] = 2.toString()
        params.putAll(legoParams)
        ZpmEventReporter.trackWithParams("zpmclick", "X6019", params)
    }

}
