/*
 * Shows a membership join prompt and turns the user's choice into analytics and navigation.
 * Tapping a button closes the dialog and sends code 1 for confirm or 0 for cancel. The callback
 * built in showJoinDialogFrom receives that code as PopupInfo.code and records the click. On code
 * 1 it also opens the member center page. Exposure is reported before show is called, under the
 * same area id that the click event uses.
 */
package app.dialog

import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.R
import com.ralsavex.uilib.dialog.config.DialogDataType
import app.analytics.newMapWithEntry
import app.analytics.putIntAndStringsAll
import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import app.dialog.model.DialogLayoutConfig
import app.dialog.model2.PopupInfo
import app.dialog3.DialogCallback
import app.dialog3.DialogLauncher
import app.dialog3.DialogPresenter
import app.log.Logger2
import app.router2.RouteDispatcher
import app.util2.ExposureTracker
import app.util2.UrlParamUtils
import app.zpm.track.ZpmEventReporter

@NBSInstrumented
@DialogDataType(name = "memberJoin")
open class MemberJoinDialog : DialogPresenter<Any>(), View.OnClickListener {

    /**
     * The layout root must be a RelativeLayout or the cast throws; both buttons send their taps to
     * onClick below.
     */
    override fun initViews(presenter: DialogPresenter<Any>, view: View) {
        (rootView as RelativeLayout).apply {
            findViewById<TextView>(R.id.confirm).setOnClickListener(this@MemberJoinDialog)
            findViewById<TextView>(R.id.cancel).setOnClickListener(this@MemberJoinDialog)
        }
    }

    override fun bindData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_join
    }

    /**
     * The NBS enter and exit calls wrap all the handling; ids other than confirm and cancel do
     * nothing beyond them.
     */
    override fun onClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        AutoTrackClick.autoTrackOnClick(v)
        when (v.id) {
            R.id.cancel -> {
                closeDialog()
                sendResult(0)
            }
            R.id.confirm -> {
                closeDialog()
                sendResult(1)

            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * Dismisses only while a dismissible is held and Logger2.debug is off, then clears it so a
     * repeated call does nothing.
     */
    override fun closeDialog() {
        if (dismissible != null && !Logger2.debug) {
            dismissible?.dismiss(null)
            dismissible = null
        }
    }

    companion object {

        @JvmStatic
        fun showJoinDialog() {
            // Uses channel "0" when the caller gives none.
            showJoinDialogFrom("0")
        }

        @JvmStatic
        fun showJoinDialogFrom(fromChannel: String) {
            val contextResources = ServiceRegistry.appInfo as ContextResources
            // Returns without tracking or showing when there is no current activity, it is
            // reported dead, or it is not a FragmentActivity, because show needs its
            // supportFragmentManager.
            val activity = contextResources.getCurrentActivity() ?: return
            if (contextResources.isActivityDead(activity) || activity !is FragmentActivity) {
                return
            }
            trackJoinDialog(fromChannel)
            DialogLauncher.create().apply {
                tag = "memberJoin"
                // Dimmed, full-screen, centred horizontally and not closed by a tap outside.
                config = DialogLayoutConfig().apply {
                    dimAmountSet = true
                    fullScreen = true
                    canceledOnTouchOutside = false
                    gravity = Gravity.CENTER_HORIZONTAL
                }
                callback = object : DialogCallback<Any>() {
                    override fun onResult(popupInfo: PopupInfo) {
                        // Code 0 (cancel) is tracked as result 2 and code 1 (confirm) as result 1;
                        // any other code is ignored.
                        when (popupInfo.code) {
                            0 -> trackJoinResult(fromChannel, 2, "下次再说")
                            1 -> {
                                trackJoinResult(fromChannel, 1, "我要加入")
                                // The caller's channel and member level "1" are appended before
                                // routing from the activity captured at show time.
                                var url = "https://m.shop.example/u/hunter_m_hero/member/center?needHideHead=1"
                                url = UrlParamUtils.appendFromChannel(url, fromChannel)
                                url = UrlParamUtils.appendMemberLevel(url, "1")
                                RouteDispatcher.buildBusFromString(url).start(activity)
                            }
                        }
                    }
                }
            }.show(activity.supportFragmentManager)
        }

        /**
         * The params hold fromchannel plus the member type added by ExposureTracker, reported for
         * area xkh_hy_tc, section 100.
         */
        private fun trackJoinDialog(fromChannel: String) {
            val params = newMapWithEntry("fromchannel", fromChannel)
            ExposureTracker.addMemberType(params)
            ExposureTracker.reportAreaExposure("xkh_hy_tc", "100", params)
        }

        /**
         * Builds the same channel params as the exposure, then passes the result code, its label
         * and those params to putIntAndStringsAll with the keys sortId and sortName, next to
         * sectionId 100.
         */
        private fun trackJoinResult(fromChannel: String, result: Int, resultName: String) {
            val params = newMapWithEntry("fromchannel", fromChannel)
            ExposureTracker.addMemberType(params)
            val pageParams = mutableMapOf<String, String>().also {
                it["sectionId"] = "100"
                putIntAndStringsAll(result, it, "sortId", "sortName", resultName, params)
            }
            // Sent as a zpmclick event for the same area id as the exposure.
            ZpmEventReporter.trackWithParams("zpmclick", "xkh_hy_tc", pageParams)
        }
    }
}
