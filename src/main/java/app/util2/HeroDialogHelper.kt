/*
 * Shows a two-button confirm dialog on the current activity and may navigate to a URL on one
 * result code. showWeChatConfirm builds a default model for opening WeChat and delegates to
 * showTwoButtonDialog. showTwoButtonDialog turns the model into DialogArgs, configures a
 * DialogLauncher and attaches a DialogJumpCallback. That callback forwards each result to the
 * caller's callback before deciding whether to navigate.
 */
package app.util2

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.base.util.ServiceRegistry
import app.dialog.model.DialogArgs
import app.dialog.model.DialogLayoutConfig
import app.dialog.model2.PopupInfo
import app.dialog3.DialogCallback
import app.dialog3.DialogLauncher
import app.router2.RouteDispatcher
import com.ralsavex.zennolio.common.vo.HeroSimpleDialogVo

object HeroDialogHelper {

    fun showWeChatConfirm(
        owner: LifecycleOwner?,
        callback: DialogCallback<Any?>?,
        content: String?
    ) {
        owner ?: return
        // The owner only serves as a gate; the dialog is shown on ServiceRegistry's current
        // activity, not on the owner.
        if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        // The empty title sends showTwoButtonDialog into its content-only branch; a null content
        // falls back to the default prompt.
        val vo = HeroSimpleDialogVo(
            "",
            content ?: "即将打开微信，是否继续?",
            "取消",
            "确定",
            ""
        )
        showTwoButtonDialog(
            vo,
            callback
        )
    }

    fun showTwoButtonDialog(vo: HeroSimpleDialogVo, callback: DialogCallback<Any?>?) {
        val ctx = ServiceRegistry.appInfo
        val activity = ctx.currentActivity
        if (ctx.isActivityDead(activity)) {
            return
        }
        // Activities that are not a FragmentActivity get no dialog, because the launcher needs
        // supportFragmentManager.
        if (activity is FragmentActivity) {
            val title = vo.dialogTitle
            val content = vo.dialogContent
            val leftBtnText = vo.dialogLeftButton
            val rightBtnText = vo.dialogRightButton
            val jumpUrl = vo.dialogJumpUrl

            DialogArgs<Any?>().apply {
                // Both branches set the content and the buttons, left first; a title is copied
                // only when it is not blank.
                if (title.isNullOrBlank()) {
                    this.content = content

                    buttons = arrayOf(leftBtnText, rightBtnText)
                } else {
                    this.title = title
                    this.content = content
                    buttons = arrayOf(leftBtnText, rightBtnText)
                }

            }.let { dialogData ->


                DialogLauncher.create().run {
                    tag = "HunterTitleContentLeftAndRightTwoBtnType"
                    this.dialogData = dialogData
                    config = DialogLayoutConfig().run {
                        gravity = 0
                        cancelable = true
                        dimAmountSet = true
                        this
                    }
                    this.callback = DialogJumpCallback(callback, jumpUrl, activity)
                    this
                }.show(activity.supportFragmentManager)

            }
        }
    }

    class DialogJumpCallback(
        private val callback: DialogCallback<Any?>?,
        private val jumpUrl: String?,
        private val activity: Activity
    ) :
        DialogCallback<Any?>() {
        override fun onResult(dialogCallBackEntity: PopupInfo) {
            callback?.onResult(dialogCallBackEntity)
            // Navigation needs result code 1002 and a non-null jumpUrl, and runs after the
            // caller's callback has already seen the result.
            if (dialogCallBackEntity.code == 1002) {
                jumpUrl ?: return
                RouteDispatcher.buildBusFromString(jumpUrl).navigate(activity)
            }
        }
    }
}
