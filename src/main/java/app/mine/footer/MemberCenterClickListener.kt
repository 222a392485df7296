/*
 * On click, records the tap with AutoTrackClick and opens the member center page through
 * RouteDispatcher from a fixed url, starting it from the normal view's context.
 */
package app.mine.footer

import android.view.View
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.business.mine.view.MineNormalView
import app.router2.RouteDispatcher

/**
 * 会员中心入口点击监听。
 */
class MemberCenterClickListener(
    val normalView: MineNormalView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        AutoTrackClick.autoTrackOnClick(v)
        RouteDispatcher.buildBusFromString("https://m.app.example/u/hunter_m_hero/member/center?needHideHead=1")
            .jumpFromContext(normalView.context)
    }
}
