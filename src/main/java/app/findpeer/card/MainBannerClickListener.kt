/*
 * Handles a click on a main banner card in three steps: it runs click instrumentation, reports a
 * zpmclick event with banner and list-position parameters, then starts a permission check whose
 * outcome BannerCardPermissionCallback handles. onClick enters the instrumentation scope, and each
 * normal path through track(view) leaves it once. Both private steps first call PatchProxy.proxy
 * with the banner as target and skip their own body when it reports isSupported.
 */
package app.findpeer.card

import android.view.View
import app.permission.PermissionChecker
import app.findpeer.card.BannerCardPermissionCallback
import app.zpm.track.ZpmEventReporter
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.business.base.config.FindPeerPageType
import com.ralsavex.zennolio.business.findpeer.widget.MainBannerCard
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode

/**
 * 点击事件
 */
class MainBannerClickListener(
    private val banner: MainBannerCard,
    private val tag: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        track(view)
    }

    private fun track(view: View) {
        // When track2 returns true it has already called onClickEventExit, so returning here keeps
        // the exit from running twice.
        if (track2(tag, view)) return
        // If track() skips its report through PatchProxy, the permission check below still runs.
        track()
        // The permission check runs only after the click is reported. BannerCardPermissionCallback
        // acts on the result.
        PermissionChecker.check(view)
            .withSceneCode(UserPermissionSceneCode.BROWSE_PROFILES_ADVERTISEMENT_BANNER)
            .check(BannerCardPermissionCallback(banner, tag))
        // This exit runs only on the path where track2 returned false.
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun track2(tag: String, view: View): Boolean {
        // Passes tag and view with their matching parameter types. When this call is supported,
        // the automatic click tracking below is skipped.
        if (PatchProxy.proxy(
                arrayOf<Any>(tag, view),
                banner,
                MainBannerCard.changeQuickRedirect,
                false,
                4875,
                arrayOf<Class<*>?>(
                    String::class.java,
                    View::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            NBSActionInstrumentation.onClickEventExit()
            return true
        }
        // Runs only when PatchProxy did not take over; false tells the caller to continue with the
        // report and the permission check.
        AutoTrackClick.autoTrackOnClick(view)
        return false
    }

    private fun track() {
        // When this call reports isSupported, the report is skipped. The caller still runs its
        // permission check.
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                banner,
                MainBannerCard.changeQuickRedirect,
                false,
                4874,
                arrayOf<Class<*>?>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Example: pageType RECOMMEND gives sectionId "107"; any other page type gives "207".
        val sectionId = if (banner.pageType == FindPeerPageType.RECOMMEND) "107" else "207"
        val legoParams = banner.fragment.legoParams
        // The keys are set on the map obtained from banner.fragment.legoParams before it is merged
        // into the report.
        legoParams["listid"] = banner.position.toString()
        legoParams["bannerId"] = banner.cardInfo.banner.bannerId
        // A banner in guess mode reports "1", any other banner reports "0".
        legoParams["is_recommend"] = if (banner.cardInfo.isGuessMode) "1" else "0"
        // LinkedHashMap keeps insertion order. sectionId and sortId come first, but putAll
        // replaces them if legoParams holds the same keys.
        val params: MutableMap<String, String> = LinkedHashMap()
        params["sectionId"] = sectionId
        params["sortId"] = 0.toString()
        params.putAll(legoParams)
        // Uses the same event name and code as the card click listener. Only sectionId, sortId and
        // the lego keys tell the two reports apart.
        ZpmEventReporter.trackWithParams("zpmclick", "X6019", params)
    }
}
