/*
 * Shows the privacy confirmation dialog and restarts the app. Each dialog request wires a granted
 * action and a refused action, and both share one coroutine scope with a lifecycle observer on the
 * activity. The restart path posts a delayed message to the main thread. That message launches the
 * app's entry activity and then kills the current process.
 */
package privacy.dialog

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Process
import androidx.fragment.app.FragmentActivity
import app.api.AppInfoService
import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import com.ralsavex.zennolio.privacy.PrivacyPolicyDialogController
import com.ralsavex.zennolio.privacy.ShowPrivacyLifecycleObserver
import com.ralsavex.zennolio.privacy.OnGrantedAction
import com.ralsavex.zennolio.privacy.OnRefusedAction
import com.meituan.robust.ChangeQuickRedirect
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object PrivacyPolicyHelper {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmField
    var referrer: String = ""

    @JvmField
    var eventTag: String = ""

    @JvmField
    var channel: String = ""

    @JvmField
    var policyVersion: String = ""


    @JvmField
    val dialogShown = AtomicBoolean(false)



    /**
     * 显示隐私政策对话框
     */
    @JvmStatic
    fun showPrivacyDialog(activity: FragmentActivity, callback: PrivacyCallback?) {
        // Passes no redirect intent, so the granted action receives only the callback.
        showPrivacyRequestDialogAndTransitIntent(activity, null, callback)
    }

    /**
     * 显示隐私政策对话框
     */
    private fun showPrivacyRequestDialogAndTransitIntent(activity: FragmentActivity, redirectIntent: Intent?, callback: PrivacyCallback?) {

        // A new scope is made per request. SupervisorJob keeps one failing child coroutine from
        // cancelling its siblings in this scope.
        val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob())

        val onGranted = OnGrantedAction(redirectIntent, callback)

        // The refused action also receives the granted action, the activity and the shared scope.
        val onRefused = OnRefusedAction(callback, coroutineScope, activity, onGranted)

        // 使用Dialog提示用户确认隐私政策
        PrivacyPolicyDialogController.showPrivacyConfirmDialog(activity, onGranted, onRefused)

        // The observer is given the same scope and activity that the refused action uses.
        activity.lifecycle.addObserver( ShowPrivacyLifecycleObserver(coroutineScope,activity))

    }


    @JvmStatic
    fun restartApp(transitIntent: Intent?) {

        // 延迟重启应用
        val mainLooper = Looper.getMainLooper()
        // Bound to the main looper, so handleMessage runs on the main thread.
        val restartHandler = RestartHandler(transitIntent, mainLooper)
        // The delay is 300 ms. The message code 0 is never read by the handler.
        restartHandler.sendEmptyMessageDelayed(0, 300L)

    }

    private class RestartHandler(private val transitIntent: Intent?, looper: Looper) :
        Handler(looper) {
        override fun handleMessage(msg: Message) {

            // Prefers the current activity and falls back to the app context. If both are null,
            // the !! throws before the try block, so the process is not killed.
            val appInfo: AppInfoService = ServiceRegistry.appInfo

            // 获取当前的Activity作为上下文
            val baseContext: Context =
                ((appInfo as ContextResources).getCurrentActivity()
                    ?: appInfo.getContext())!!

            // 尝试重启应用
            try {
                val packageManager = baseContext.packageManager
                val launchIntent = packageManager.getLaunchIntentForPackage(baseContext.packageName)

                // Uses the transit intent when given, otherwise the launch intent. Either way the
                // component is forced to the launcher activity, so a transit intent keeps its
                // extras but opens the launcher.
                val intent = transitIntent ?: launchIntent
                intent?.component = launchIntent?.component
                // NEW_TASK lets a non-activity context start the activity, and CLEAR_TASK removes
                // the existing task.
                intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

                baseContext.startActivity(intent)
            } catch (e: Throwable) {
            }

            // Runs even if the launch failed, so the relaunched activity starts in a fresh
            // process.
            Process.killProcess(Process.myPid())
        }
    }


}
