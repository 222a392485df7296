/*
 * Settings button of the personal info view: every click is recorded, but the flag is set and the
 * core/setting page opened with sourceType 1 only when the view's isMy is exactly the string "1".
 */
package app.mine.footer

import android.view.View
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.business.mine.MineFragment
import com.ralsavex.zennolio.business.mine.view.MinePersonalInfoView
import app.router2.RouteDispatcher

/**
 * 个人信息区设置按钮点击监听，仅在 authState 为 "1" 时跳转设置页。
 */
class SettingsGuardClickListener(
    val personalInfoView: MinePersonalInfoView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        AutoTrackClick.autoTrackOnClick(v)
        // Any other isMy value, null included, leaves the click with tracking only.
        if (personalInfoView.isMy == "1") {
            MineFragment.setSettingJumpFlag(true)
            RouteDispatcher.newBus().apply {
                group = "core"
                page = "setting"
                action = "jump"
            }.putInt("sourceType", 1).jumpFromContext(personalInfoView.context)
        }
    }
}
