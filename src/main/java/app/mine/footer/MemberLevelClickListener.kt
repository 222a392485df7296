/*
 * On the user's own profile, opens the member center page, choosing the route from the member
 * level in the loaded info. On any other profile, or when no info is loaded, the click is only
 * tracked.
 */
package app.mine.footer

import android.view.View
import app.router2.RouteDispatcher
import app.util2.RouteUrlBuilder
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.business.mine.view.MinePersonalInfoView

class MemberLevelClickListener(val infoView: MinePersonalInfoView) : View.OnClickListener {
    override fun onClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        if (PatchProxy.proxy(arrayOf(infoView, v),  null,  MinePersonalInfoView.changeQuickRedirect,  true,  8134,  arrayOf(MinePersonalInfoView::class.java, View::class.java),  Void.TYPE).isSupported) {
             NBSActionInstrumentation.onClickEventExit()
             return
        }
        AutoTrackClick.autoTrackOnClick(v)
        // isMy is compared with the string "1". Any other value, including null, skips navigation.
        if ("1" == infoView.isMy) {
            val mineInfo = infoView.mMineInfoVo
            if (null != mineInfo) {
                // Levels 1 and 2 are added to the URL through appendMemberLevel. Any other level,
                // such as 0 or 3, falls to the else branch and gets defaultMemberLevel=1 as a
                // plain parameter.
                val safeMemberLevel = mineInfo.memberLevel
                val routerBus =
                        RouteDispatcher.buildBusFromString(
                                when (safeMemberLevel) {
                                    1 -> {
                                        RouteUrlBuilder.appendMemberLevel("https://m.shop.example/u/hunter_m_hero/member/center?needHideHead=1", "1")
                                    }
                                    2 -> {
                                        RouteUrlBuilder.appendMemberLevel("https://m.shop.example/u/hunter_m_hero/member/center?needHideHead=1", "2")
                                    }
                                    else -> {
                                        RouteUrlBuilder.appendParam("https://m.shop.example/u/hunter_m_hero/member/center?needHideHead=1", "defaultMemberLevel", "1")
                                    }
                                }
                        )
                // The bus built from the chosen URL jumps using the info view's context.
                routerBus.jumpFromContext(infoView.context)
            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }

}
