/*
 * Click handler for one honor item in the glory flipper. It tracks the click, notifies the
 * flipper's item listener with code 30031, runs the flipper's single-click tracking runnable, and
 * then opens the label settings page for uid.
 */
package app.mine.footer

import android.view.View
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.business.mine.MineFragment
import com.ralsavex.zennolio.business.mine.view.HeroGloryFlipperView
import app.callback.DataItem
import app.config.callback.LoginInfoService
import app.router2.RouteDispatcher
import app.util2.RouteUrlBuilder

class HonorClickListener(
    private val flipper: HeroGloryFlipperView,
    private val honor: DataItem,
    private val position: Int,
    private val uid: String
) : View.OnClickListener {

    override fun onClick(view: View?) {
        AutoTrackClick.autoTrackOnClick(view)
        flipper.onItemClick?.onItemClick(honor, position, 30031)
        flipper.trackSingleClickRunnable?.run()

        // An empty uid stops here, after the listener and tracking have already run.
        if (uid.isEmpty()) return

        // When uid matches the logged-in user, MineFragment is told to refresh.
        if (uid == LoginInfoService.getInstance().getUid()) {
            MineFragment.setNeedRefresh(true)
        }

        val url = RouteUrlBuilder.appendParams(
            "https://m.app.example/u/hunter_m_hero/setting/my-label",
            mapOf(
                "targetId" to uid,
                "needHideHead" to "1"
            )
        )
        RouteDispatcher.buildBusFromString(url).jumpFromContext(flipper.context)
    }
}
