/*
 * On click, records the tap, sets MineFragment's setting jump flag, then routes to the
 * core/setting page from the normal view's context.
 */
package app.mine.footer

import android.view.View
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.business.mine.MineFragment
import com.ralsavex.zennolio.business.mine.view.MineNormalView
import app.router2.RouteDispatcher

/**
 * "设置"按钮点击监听。
 */
class SettingsClickListener(
    val normalView: MineNormalView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        AutoTrackClick.autoTrackOnClick(v)
        MineFragment.setSettingJumpFlag(true)
        // sourceType 2 marks this entry; SettingsGuardClickListener opens the same page with 1.
        RouteDispatcher.newBus().apply {
            group = "core"
            page = "setting"
            action = "jump"
        }.putInt("sourceType", 2).jumpFromContext(normalView.context)
    }
}
