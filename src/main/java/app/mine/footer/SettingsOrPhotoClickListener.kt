/*
 * Chooses the click action by whose profile is shown. On the user's own profile it flags settings
 * as clicked and routes to the settings page. On any other profile it opens the profile photo in
 * the image browser.
 */
package app.mine.footer

import android.view.View
import app.util2.MediaBrowser
import app.router2.RouteDispatcher
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.business.mine.MineFragment
import com.ralsavex.zennolio.business.mine.view.MinePersonalInfoView

class SettingsOrPhotoClickListener(val infoView: MinePersonalInfoView) : View.OnClickListener {
    override fun onClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        if (PatchProxy.proxy(arrayOf(infoView, v),  null,  MinePersonalInfoView.changeQuickRedirect,  true,  8137,  arrayOf(MinePersonalInfoView::class.java, View::class.java),  Void.TYPE).isSupported) {
             NBSActionInstrumentation.onClickEventExit()
             return
        }
        AutoTrackClick.autoTrackOnClick(v)
        if ("1" == infoView.isMy) {
            // The flag is set before the jump starts.
            MineFragment.markSettingsClicked(true)
            // A new bus is made for each click and addressed by group, page and action. putInt
            // returns the bus, so the jump chains on it with sourceType 1.
            val bus = RouteDispatcher.newBus()
            bus.group = "core"
            bus.page = "setting"
            bus.action = "jump"
            bus.putInt("sourceType", 1)
                    .jumpFromContext(infoView.context)
        } else {
            // Otherwise open the profile photo
            val mineInfo = infoView.mMineInfoVo
            // With no loaded info, or no photo, nothing opens and the click is only tracked.
            if (null != mineInfo) {
                val profilePhoto = mineInfo.profilePhoto
                if (null != profilePhoto) {
                    MediaBrowser.browseImage(infoView.context, profilePhoto)
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
