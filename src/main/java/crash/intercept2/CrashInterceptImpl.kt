/*
 * Android implementation of the crash intercept callback. Toasts go straight to a common utility.
 * URLs are routed with the current activity, or with the app context when it is dead. The boot
 * dialog is built from the boot object's fields, shown on the current FragmentActivity, and its
 * nested handler performs the right button's navigation.
 */
package crash.intercept2

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.ralsavex.zennolio.crash.vo.CrashInterceptBootVo
import com.ralsavex.zennolio.util.CommonUtils
import app.base.util.ServiceRegistry
import app.dialog.model.DialogArgs
import app.dialog.model.DialogLayoutConfig
import app.dialog.model2.PopupInfo
import app.dialog3.DialogCallback
import app.dialog3.DialogLauncher
import app.router2.RouteDispatcher

class CrashInterceptImpl : CrashInterceptCallback {
    override fun showToast(msg: String?) {
        CommonUtils.showToastMessage(msg)
    }

    override fun openUrl(url: String) {
        val appInfo = ServiceRegistry.appInfo
        val activity = appInfo.getCurrentActivity()
        var context: Context? = activity
        // A dead current activity is swapped for the application context, so the route still has a
        // context to start from.
        if (appInfo.isActivityDead(activity)) {
            context = appInfo.getAppContext()
        }
        RouteDispatcher.buildBusFromString(url).start(context)
    }

    override fun showBootDialog(bootVo: CrashInterceptBootVo) {
        val appInfo = ServiceRegistry.appInfo
        val context = appInfo.getCurrentActivity()
        // No dialog is shown when the current activity is gone or is not a FragmentActivity,
        // because showing needs its support fragment manager.
        if (appInfo.isActivityDead(context) || context !is FragmentActivity) return
        // 显示提示弹窗
        val title = bootVo.dialogTitle
        val content = bootVo.dialogContent
        val leftBtnText = bootVo.dialogLeftButton
        val rightBtnText = bootVo.dialogRightButton
        val rightJumpUrl = bootVo.dialogRightButtonJumpUrl
        val launcher = DialogLauncher.create()
        launcher.tag = "HunterTitleContentLeftAndRightTwoBtnType"
        val dialogArgs = DialogArgs<Any>()
        dialogArgs.title = title
        dialogArgs.content = content
        // Buttons go in left-then-right order, and the handler reacts only to the result code it
        // treats as the right button.
        dialogArgs.buttons = arrayOf(leftBtnText, rightBtnText)
        launcher.dialogData = dialogArgs
        val config = DialogLayoutConfig()
        config.cancelable = false
        config.dimAmountSet = false
        launcher.config = config
        // The handler keeps the activity so the right button's route starts from the screen that
        // showed the dialog.
        launcher.callback = RightButtonClickHandler(rightJumpUrl, context)
        launcher.show(context.supportFragmentManager)
    }

    class RightButtonClickHandler(
        val url: String?,
        val activity: Activity,
    ) : DialogCallback<Any>() {
        override fun onResult(info: PopupInfo) {
            // Every other result code is ignored, and a null jump URL also leads to no navigation.
            if (info.code == 1002) {
                // 右侧按钮被点击，跳转配置的链接
                if (url != null) {
                    val bus = RouteDispatcher.buildBusFromString(url)
                    bus.start(activity)
                }
            }
        }
    }
}
