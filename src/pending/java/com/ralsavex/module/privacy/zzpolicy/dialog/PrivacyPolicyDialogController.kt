/*
 * Shows the second privacy-consent dialog with its linked text, and handles the route callback
 * that reports a changed privacy authorization. When the route's auth parameter is "1",
 * PrivacyChangeAuthResultInvokeLine records the grant at once; otherwise it finds a
 * FragmentActivity and calls showSecondDialog with a grant action and a refuse-and-restart action.
 * showSecondDialog fills the dialog from getPrivacyPolicySecondDialogContent and
 * buildDialogConfig, and sends button results through SecondDialogListener. The two titles in the
 * text become ClickableLinkSpan regions that call openUrl. Every method first calls
 * PatchProxy.proxy and skips its own body when the result reports isSupported, returning the
 * proxied result where a value is expected.
 */
package com.ralsavex.module.privacy.zzpolicy.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.module.privacy.policy.ZZPrivacyPolicy
import com.ralsavex.module.privacy.zzpolicy.AuthStateHandler
import com.ralsavex.zzrouter.annotation.RouteParam
import com.ralsavex.zzrouter.vo.RouteBus
import common.core.base.app.impl.AppInfoImpl
import app.base.util.ServiceRegistry
import app.res.dimen2.AppRestarter
import app.res.dimen2.ColorRes2
import privacy.trace.TraceReporter
import app.router2.RouteDispatcher
import common.core.router.line.RouteInvokeLine
import app.dialog.model2.PopupInfo
import app.dialog3.DialogCallback
import app.dialog3.DialogLauncher
import app.dialog.model.DialogArgs
import common.core.ui.dialog.model.DialogWindowStyle
import app.log.Logger2

/**
 * 统一管理隐私弹窗样式和跳转文案
 */
object PrivacyPolicyDialogController {

    /**
     * The object's methods pass this field to PatchProxy.proxy; each nested class has its own
     * companion field of the same name.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 弹出二次弹窗
     */
    fun showSecondDialog(
        activity: FragmentActivity,
        onAgree: (() -> Unit)?,
        onBrowse: (() -> Unit)?
    ) {
        // When isSupported is true the whole method is skipped, so no dialog appears and no show
        // event is reported.
        if (PatchProxy.proxy(arrayOf(activity, onAgree, onBrowse), this, changeQuickRedirect, false, 23099,
                arrayOf(FragmentActivity::class.java, Function0::class.java, Function0::class.java),
                Void.TYPE).isSupported) return
        DialogLauncher.create().apply {
            dialogKey = "privacyPolicyDialog"
            dialogData = DialogArgs<Any>().apply {
                rightButton = "secondDialog"
                title = "温馨提示"
                contentSpanned = getPrivacyPolicySecondDialogContent(activity)
                buttons = arrayOf("进入仅浏览模式", "同意")
            }
            config = buildDialogConfig()
            // The constructor takes onBrowse first and onAgree second, the reverse of this
            // method's parameter order.
            callback = SecondDialogListener(onBrowse, onAgree)
        }.show(activity.supportFragmentManager)
        // Reported right after show() is called, before the user has pressed any button.
        TraceReporter.reportAction("incognito", "privacyPolicySecondAlertShow")
    }

    /**
     * 隐私授权变更的路由回调：已授权则直接记录，否则弹出二次弹窗
     */
    class PrivacyChangeAuthResultInvokeLine : RouteInvokeLine() {
        /**
         * Filled from the route's "auth" parameter; any other value, including null, takes the
         * dialog path.
         */
        @RouteParam(name = "auth")
        private var auth: String? = null
        override fun onInvoked(context: Context, routeBus: RouteBus) {
            if (PatchProxy.proxy(arrayOf(context, routeBus), this, changeQuickRedirect, false, 23107,
                    arrayOf(Context::class.java, RouteBus::class.java), Void.TYPE).isSupported) return
            Logger2.v("PrivacyChangeAuthResultInvokeLine invoke auth=%s", auth)

            // Reads the time before calling grant and then stores that same value, so the saved
            // timestamp marks when the grant was handled.
            val onGranted = {
                val timestamp = System.currentTimeMillis()
                ZZPrivacyPolicy.grant()
                AuthStateHandler.saveGrantedTimestamp(timestamp)
            }
            // Passed as the browse action, so choosing browse-only mode in the dialog records a
            // refusal and restarts the app.
            val onRefused = {
                ZZPrivacyPolicy.refuse()
                AppRestarter.restartApp()
            }

            if ("1" == auth) {
                onGranted()
            } else {
                // as? binds tighter than ?:, so the route's context is tried first and the app's
                // current activity second; if neither is a FragmentActivity the result is null.
                val activity: FragmentActivity? = context as? FragmentActivity
                    ?: ServiceRegistry.appInfo.currentActivity as? FragmentActivity
                // With no activity, nothing is shown and neither callback runs, so the policy
                // state stays as it was.
                activity?.let { showSecondDialog(it, onGranted, onRefused) }
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * 二次确认弹窗中的动作回调
     */
    class SecondDialogListener(
        private val onBrowse: (() -> Unit)?,
        private val onAgree: (() -> Unit)?
    ) : DialogCallback<Any?>() {
        /**
         * Set once either button code is handled, so later results are ignored and each callback
         * runs at most once per listener.
         */
        private var handled = false
        override fun onResult(info: PopupInfo?) {
            if (PatchProxy.proxy(arrayOf(info), this, changeQuickRedirect, false, 23126,
                    arrayOf(PopupInfo::class.java), Void.TYPE).isSupported) return
            // A null info, or a code other than 1001 and 1002, leaves handled false, so a later
            // button result can still be acted on.
            if (handled || info == null) return
            when (info.code) {
                1002 -> {
                    handled = true
                    onAgree?.invoke()
                    // The btnContent value is the button's label text as given in
                    // showSecondDialog.
                    TraceReporter.reportAction("incognito", "privacyPolicySecondAlertBtnClicked", mapOf("btnContent" to "同意"))
                }

                1001 -> {
                    handled = true
                    onBrowse?.invoke()
                    TraceReporter.reportAction("incognito", "privacyPolicySecondAlertBtnClicked", mapOf("btnContent" to "进入仅浏览模式"))
                }

                else -> {
                    // 其余情况保持静默
                }
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * 跳转协议页面
     */
    private fun openUrl(activity: FragmentActivity, url: String) {
        if (PatchProxy.proxy(arrayOf(activity, url), this, changeQuickRedirect, false, 23092,
                arrayOf(FragmentActivity::class.java, String::class.java),
                Void.TYPE).isSupported) return
        // 先尝试直接使用 Intent 跳转，遇到异常再回退到路由方式
        try {
            // ACTION_VIEW lets the system choose a handler for the URL; if startActivity throws,
            // for example because no activity can handle it, the catch block opens the in-app web
            // route instead.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            activity.startActivity(intent)
        } catch (e: Exception) {
            // Builds a route to group core, page web and action jump, then passes the URL as the
            // "url" string before jumping from the activity.
            val bus = RouteDispatcher.newBus().apply {
                group = "core"
                page = "web"
                action = "jump"
            }
            bus.putString("url", url).jumpFromContext(activity)
        }
    }

    /**
     * 构造富文本信息
     */
    private fun getPrivacyPolicySecondDialogContent(activity: FragmentActivity): SpannableString {
        val result = PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 23094,
                arrayOf(FragmentActivity::class.java),
                SpannableString::class.java)
        if (result.isSupported) return result.result as SpannableString
        val message = getSecondDialogContent()
        return SpannableString(message).apply {
            // The span ranges are found by searching the built message. Example: five characters
            // come before the policy title, so privacyStart is 5 and privacyEnd is 5 + 8 = 13.
            val privacyStart = message.indexOf(PRIVACY_POLICY)
            val privacyEnd = privacyStart + PRIVACY_POLICY.length
            addClickableSpan(this, privacyStart, privacyEnd) {
                openUrl(activity,
                    "https://m.market.example/pages/activity/magic/62981b3ead582a006595aa0a/index.html?magicplatform=app&needNewWebview=1")
            }

            // lastIndexOf finds the one occurrence of the agreement title, which follows the
            // policy title and a single joining character: start 14, end 14 + 10 = 24.
            val agreementStart = message.lastIndexOf(USER_AGREEMENT)
            val agreementEnd = agreementStart + USER_AGREEMENT.length
            addClickableSpan(this, agreementStart, agreementEnd) {
                openUrl(activity,
                    "https://m.market.example/pages/activity/magic/62bac81b64de7a006cf670bb/index.html?magicplatform=app&needNewWebview=1")
            }
        }
    }
    /**
     * Used both to build the message and to find the span ranges, so the text and its clickable
     * region change together.
     */
    private const val PRIVACY_POLICY = "《集市隐私政策》"
    private const val USER_AGREEMENT = "《集市用户服务协议》"

    /**
     * 获取二次确认弹窗内容
     */
    private fun getSecondDialogContent(): String {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 23090,
                arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) return result.result as String
        // Both title constants are placed in this text. If either were removed, its indexOf would
        // return -1 and setSpan would then get a negative start.
        val okText = "如您不同意${PRIVACY_POLICY}与${USER_AGREEMENT}，我们将无法为您提供集市App的完整功能，您可以选择使用仅浏览模式或直接手动退出应用。"
        return okText
    }

    /**
     * start and end must lie within the string with start no greater than end, as setSpan
     * requires.
     */
    fun addClickableSpan(spanned: SpannableString, start: Int, end: Int, onClick: () -> Unit) {
        if (PatchProxy.proxy(arrayOf(spanned, start, end, onClick), this, changeQuickRedirect, false,
                23091,
                arrayOf(SpannableString::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Function0::class.java), Void.TYPE).isSupported) return
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the clickable range.
        spanned.setSpan(ClickableLinkSpan(onClick), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    @NBSInstrumented
    class ClickableLinkSpan(private val action: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            // The enter and exit calls bracket the click, and the early-return branch also calls
            // exit so that every enter is matched.
            NBSActionInstrumentation.onClickEventEnter(widget)
            if (PatchProxy.proxy(arrayOf(widget), this, changeQuickRedirect, false, 23122,
                    arrayOf(View::class.java), Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit()
                return
            }
            action.invoke()
            NBSActionInstrumentation.onClickEventExit()
        }

        override fun updateDrawState(ds: TextPaint) {
            if (PatchProxy.proxy(arrayOf(ds), this, changeQuickRedirect, false, 23123,
                    arrayOf(TextPaint::class.java), Void.TYPE).isSupported) {
                return
            }
            // Overrides without calling super, so only the link color is set and ClickableSpan's
            // default underline is not drawn. The cast throws ClassCastException if appInfo is not
            // an AppInfoImpl.
            ds.color = (ServiceRegistry.appInfo as AppInfoImpl).getColor2(ColorRes2.colorTextLink)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * 隐私弹窗配置
     */
    private fun buildDialogConfig(): DialogWindowStyle {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 23096,
                arrayOf<Class<*>>(), DialogWindowStyle::class.java)
        if (result.isSupported) return result.result as DialogWindowStyle
        val config = DialogWindowStyle()
        config.dimAmountSet = false
        // With cancelable and canceledOnTouchOutside both false, neither the back key nor a touch
        // outside the window closes the dialog.
        config.cancelable = false
        config.fullScreen = true
        config.canceledOnTouchOutside = false
        // 居中显示
        config.gravity = 0
        return config
    }
}
