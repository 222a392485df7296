/*
 * Builds and shows two blocking privacy-consent dialogs through DialogLauncher and turns agreement
 * names in their text into tappable links. The first-run and second-chance dialogs share one
 * layout config and the same tag, and each gets a PrivacyDialogListener that turns button result
 * codes into a single callback. Link text is built by finding each bracketed agreement name in the
 * content and attaching a PrivacyLinkSpan over it. Each span calls openUrl, which tries the system
 * ACTION_VIEW handler first and falls back to the router's web page. The small function classes at
 * the end each wrap openUrl with one fixed PrivacyPolicyHelper link.
 */
package com.ralsavex.zennolio.privacy

import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ralsavex.zennolio.R
import com.ralsavex.zzrouter.vo.RouteBus
import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import app.dialog.model.DialogArgs
import app.dialog.model.DialogLayoutConfig
import app.dialog.model2.PopupInfo
import app.dialog3.DialogCallback
import app.dialog3.DialogLauncher
import app.router2.RouteDispatcher
import privacy.dialog.PrivacyPolicyHelper

/**
 * 隐私协议弹窗控制器
 */
object PrivacyPolicyDialogController {

    /**
     * 获取弹窗布局配置。
     */
    fun createDialogConfig(): DialogLayoutConfig = DialogLayoutConfig().apply {
        dimAmountSet = false
        // With cancelable and canceledOnTouchOutside both false, the back key and taps outside the
        // dialog do not dismiss it, so the user has to press a button.
        cancelable = false
        fullScreen = true
        canceledOnTouchOutside = false
        gravity = 0
    }

    /**
     * 首次启动的隐私政策弹窗：同意走 onGranted，不同意走 onRefused
     */
    fun showPrivacyConfirmDialog(activity: FragmentActivity, onGranted: () -> Unit, onRefused: () -> Unit) {
        DialogLauncher.create().apply {
            // Both dialogs register under this same fragment tag.
            tag = "privacyPolicyDialog"
            dialogData = DialogArgs<Any>().apply {
                title = CONFIRM_TITLE
                contentSpanned = getLinkedContent(CONFIRM_CONTENT, activity)
                // Index 0 is the agree button (result 1001), index 1 the refuse button (1002).
                buttons = arrayOf("同意", "不同意")
            }
            config = createDialogConfig()
            // The listener runs onGranted for result 1001 and onRefused for result 1002.
            callback = PrivacyDialogListener(onGranted, onRefused)
        }.show(activity.supportFragmentManager)
    }

    /**
     * 拒绝后的二次确认弹窗：同意走 onGranted，仍不同意走 onDismissed
     */
    fun showPrivacyPolicySecondDialog(activity: FragmentActivity, onGranted: () -> Unit, onDismissed: () -> Unit) {
        DialogLauncher.create().apply {
            tag = "privacyPolicyDialog"
            dialogData = DialogArgs<Any>().apply {
                rightButton = "secondDialog"
                title = SECOND_TITLE
                contentSpanned = getLinkedContent(SECOND_CONTENT, activity)
                buttons = arrayOf("同意并继续", "仍不同意")
            }
            config = createDialogConfig()
            // In this dialog a second refusal goes to onDismissed instead of the first dialog's
            // refusal path.
            callback = PrivacyDialogListener(onGranted, onDismissed)
        }.show(activity.supportFragmentManager)
    }

    private const val CONFIRM_TITLE = "个人信息保护指引"
    /**
     * The bracketed names in these texts must match the keywords in getLinkedContent character for
     * character, or they get no link.
     */
    private const val CONFIRM_CONTENT = "欢迎使用本应用！在使用前，请您仔细阅读《用户注册协议》与《隐私政策》，" +
            "并了解《第三方合作伙伴收集个人信息情况列表》。点击“同意”即表示您已阅读并同意上述条款。"
    private const val SECOND_TITLE = "温馨提示"
    private const val SECOND_CONTENT = "如您不同意《用户注册协议》与《隐私政策》，我们将无法为您提供完整的服务。" +
            "您可以再次查看并选择同意，或仍不同意并继续浏览。"

    /**
     * 文案中的协议名称设置为可点击的链接
     */
    private fun getLinkedContent(content: String, activity: FragmentActivity): SpannableString {
        val spannable = SpannableString(content)
        val links = arrayOf(
            "《用户注册协议》" to PrivacyPolicyHelper.referrer,
            "《隐私政策》" to PrivacyPolicyHelper.eventTag,
            "《第三方合作伙伴收集个人信息情况列表》" to PrivacyPolicyHelper.channel
        )
        // indexOf finds only the first match, so a name that appears twice gets one link, and a
        // name that is missing is skipped. For example, SECOND_CONTENT does not contain the
        // third-party list name, so it ends up with two spans.
        for ((keyword, url) in links) {
            val start = content.indexOf(keyword)
            if (start >= 0) {
                setClickSpan(spannable, start, start + keyword.length) {
                    openUrl(activity, url)
                }
            }
        }
        return spannable
    }

    /**
     * 弹窗按钮结果：1001 同意，1002 不同意；只处理第一次结果
     */
    class PrivacyDialogListener(
        private val onAgree: () -> Unit,
        private val onRefuse: () -> Unit
    ) : DialogCallback<Any?>() {
        /**
         * This is set on the first recognised code, and every later result is then ignored, so a
         * double tap cannot run both callbacks. Codes other than 1001 and 1002 leave it false, so
         * a later button press still counts.
         */
        private var handled = false

        override fun onResult(popupInfo: PopupInfo?) {
            if (handled || popupInfo == null) return
            when (popupInfo.code) {
                1001 -> {
                    handled = true
                    onAgree()
                }
                1002 -> {
                    handled = true
                    onRefuse()
                }
            }
        }
    }

    /**
     * Unlike getLinkedContent, this links the first and the last occurrence of the agreement and
     * policy names, but only the last occurrence of the third-party list name. When a name appears
     * once, the first and last positions are the same, so two spans cover the same range.
     */
    fun getUndeteRemindSpannableString(content: String, activity: FragmentActivity): SpannableString {
        val spannable = SpannableString(content)
        // 协议名称在文案中首次和最后一次出现处都设置点击
        val agreementKeyword = "《侠客汇用户注册协议》"
        val agreementStart = content.indexOf(agreementKeyword)
        setClickSpan(spannable, agreementStart, agreementStart + agreementKeyword.length) {
            openUrl(activity, PrivacyPolicyHelper.referrer)
        }
        val agreementLastStart = content.lastIndexOf(agreementKeyword)
        setClickSpan(spannable, agreementLastStart, agreementLastStart + agreementKeyword.length) {
            openUrl(activity, PrivacyPolicyHelper.referrer)
        }
        val policyKeyword = "《侠客汇隐私政策》"
        val policyStart = content.indexOf(policyKeyword)
        setClickSpan(spannable, policyStart, policyStart + policyKeyword.length) {
            openUrl(activity, PrivacyPolicyHelper.eventTag)
        }
        val policyLastStart = content.lastIndexOf(policyKeyword)
        setClickSpan(spannable, policyLastStart, policyLastStart + policyKeyword.length) {
            openUrl(activity, PrivacyPolicyHelper.eventTag)
        }
        val channelKeyword = "《第三方合作伙伴收集个人信息情况列表》"
        val lastStart = content.lastIndexOf(channelKeyword)
        setClickSpan(spannable, lastStart, lastStart + channelKeyword.length) {
            openUrl(
                activity,
                PrivacyPolicyHelper.channel
            )
        }
        return spannable
    }

    fun setClickSpan(spannable: SpannableString, start: Int, end: Int, action: () -> Unit) {
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted right at either edge of the range does not
        // become part of the link.
        spannable.setSpan(PrivacyLinkSpan(action), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * 打开外链，优先走系统分发，失败则通过路由打开。
     */
    private fun openUrl(activity: FragmentActivity, url: String) {
        // If no app can handle the URI, startActivity throws. The catch then opens the URL through
        // the router's core/web "jump" page, so the link still opens inside the app.
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (ex: Exception) {
            val bus: RouteBus = RouteDispatcher.newBus()
            bus.group = "core"
            bus.page = "web"
            bus.action = "jump"
            bus.putString("url", url).jumpFromContext(activity)
        }
    }

    /**
     * invoke only delegates to invokeAction, so an instance can be passed as a () -> Unit or
     * called directly.
     */
    class SecondDialogOpenReferrer(private val activity: FragmentActivity) : ()->Unit{

        override fun invoke() {
            invokeAction()
        }

        fun invokeAction() {
            PrivacyPolicyDialogController.openUrl(activity, PrivacyPolicyHelper.referrer)
        }
    }

    class RefusedOpenEventTag(private val activity: FragmentActivity) : ()->Unit{

        override fun invoke() {
            invokeAction()
        }

        fun invokeAction() {
            PrivacyPolicyDialogController.openUrl(activity, PrivacyPolicyHelper.eventTag)
        }
    }

    class RefusedOpenPolicyVersion(private val activity: FragmentActivity) : ()->Unit{

        override fun invoke() {
            invokeAction()
        }

        fun invokeAction() {
            PrivacyPolicyDialogController.openUrl(activity, PrivacyPolicyHelper.policyVersion)
        }
    }

    class SecondDialogOpenEventTag(private val activity: FragmentActivity) : ()->Unit{

        override fun invoke() {
            invokeAction()
        }

        fun invokeAction() {
            PrivacyPolicyDialogController.openUrl(activity, PrivacyPolicyHelper.eventTag)
        }
    }

    class PrivacyLinkSpan(private val action: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            action()
        }

        override fun updateDrawState(ds: TextPaint) {
            // Only the color is set, and super is not called, so ClickableSpan's default underline
            // is not applied to these links.
            ds.color = (ServiceRegistry.appInfo as ContextResources).getColor2(R.color.RGB_4A90E2)
        }
    }
}
