/*
 * Shows a native modal alert that a web page asks for, built from a title, content text and one or
 * two button labels, and reports which button was tapped back through the request. debugAlert
 * checks that the container is ready and that labels exist, picks an Activity to host the dialog,
 * and builds a dialog that cannot be cancelled. It hands view inflation and button wiring to
 * createContentView, passing two click listeners that each complete the request with a result and
 * dismiss the dialog.
 */
package app.web.debug.alert

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import app.res.ids.DialogDrawables
import app.res.ids.DialogLayouts
import app.res.ids.DialogStyles
import app.res.ids.ResourceIds
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import com.ralsavex.module.webview.debugger.WebDebugger
import webcontainer.ability.LegacyAbility
import webcontainer.ability.WebContainerBridge

@AbilityGroupForWeb
class DebugAlert : WebContainerBridge() {
    /**
     * Inflates the shared dialog layout with no parent, which is why the lint warning is
     * suppressed, then fills the title and content from the request data; listener is attached to
     * the first button and listener1 to the second.
     */
    @SuppressLint("InflateParams")
    private fun createContentView(
        context: Context,
        req: LegacyAbility<AlertParam>,
        listener: View.OnClickListener,
        listener1: View.OnClickListener
    ): View {
        val contentView: View = LayoutInflater.from(context).inflate(
            DialogLayouts.webcontainer_dialog_common, null, false
        )
        val alertParam: AlertParam = req.data
        (contentView.findViewById<View>(
            ResourceIds.webcontainer_dialog_title_text
        ) as TextView).text = alertParam.title
        (contentView.findViewById<View>(
            ResourceIds.webcontainer_dialog_content_text
        ) as TextView).text = alertParam.content
        // The close button is hidden, so together with the non-cancelable dialog the action
        // buttons are the only way to close it.
        contentView.findViewById<View>(ResourceIds.webcontainer_dialog_close_btn)
            .setVisibility(View.GONE)
        val operateOneBtn =
            contentView.findViewById<View>(ResourceIds.webcontainer_dialog_operate_one_btn) as TextView
        val operateTwoBtn =
            contentView.findViewById<View>(ResourceIds.webcontainer_dialog_operate_two_btn) as TextView
        // Only one or two labels are handled; with three or more, neither branch runs and both
        // buttons keep the layout's own text. An empty list never reaches here because debugAlert
        // rejects it first.
        when (alertParam.buttons.size) {
            1 -> {
                // With a single label, the second button and the divider are removed, and the
                // first button takes the bottom-button background drawable so it stands alone.
                operateTwoBtn.visibility = View.GONE
                operateOneBtn.text = alertParam.buttons[0]
                operateOneBtn.setBackgroundResource(
                    DialogDrawables.webcontainer_dialog_bottom_button_background
                )
                contentView.findViewById<View>(
                    ResourceIds.webcontainer_dialog_btn_middle_divider
                ).visibility = View.GONE
            }

            2 -> {
                operateOneBtn.text = alertParam.buttons[0]
                operateTwoBtn.text = alertParam.buttons[1]
            }
        }
        // Both listeners are always attached, but in the one-button case the second button is
        // GONE, so listener1 cannot fire.
        operateOneBtn.setOnClickListener(listener)
        operateTwoBtn.setOnClickListener(listener1)
        return contentView
    }

    /**
     * debug调出alert，按钮点击结果回传给H5。
     *
     * @param req invoke对象
     */
    @AbilityMethodForWeb(param = AlertParam::class)
    fun debugAlert(req: LegacyAbility<AlertParam>) {
        // If the container is not initialized, the request completes with no result and no dialog
        // is shown.
        if (!WebContainer.isInitialized) {
            req.complete()
            return
        }
        if (req.data.buttons.isEmpty()) {
            req.completeWithMessage(-1, "按钮文案为空")
            return
        }
        // 优先取调试器记录的栈顶Activity，否则用容器的Context
        val debugg = WebDebugger
        // The Activity recorded by the debugger wins; the container context is used only if it is
        // an Activity, and any other context leads to the -1 error below.
        var topActivity =
            debugg.activityRef?.get()
        if (topActivity == null) {
            topActivity = webContainer.context as? Activity
        }
        if (topActivity == null) {
            req.completeWithMessage(-1, "栈顶Activity为空")
            return
        }
        val dialog = Dialog(topActivity, DialogStyles.webcontainer_base_dialog_theme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside touches are both disabled, so only a button tap dismisses the
        // dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.ownerActivity = topActivity
        // set content view to dialog view
        dialog.setContentView(
            createContentView(topActivity, req, { v: View? ->
                AutoTrackClick.autoTrackOnClick(v)
                // The left button reports result "0" and the right button reports "1", both with
                // code 0.
                req.completeWithVarargs(0, "左边按钮", "result", "0")
                dialog.dismiss()
            }, { v: View? ->
                AutoTrackClick.autoTrackOnClick(v)
                req.completeWithVarargs(0, "右边按钮", "result", "1")
                dialog.dismiss()
            })
        )
        dialog.show()
        // The request completes right after show, before any tap; a later tap completes it again
        // with the chosen result.
        req.complete()
    }

    data class AlertParam(
        @field:AbilityRequiredFiled val title: String,
        @field:AbilityRequiredFiled val content: String,
        @field:AbilityRequiredFiled val buttons: List<String>
    ) : InvokeParam()
}
