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
import app.dialog.model.DialogLayoutConfig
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
        // With isCancelable and canceledOnTouchOutside both false, the dialog cannot be dismissed
        // by the back key or by tapping outside it.
        isCancelable = false
        isFullScreen = true
        canceledOnTouchOutside = false
        position = 0
    }

    fun getUndeteRemindSpannableString(content: String, activity: FragmentActivity): SpannableString {
        val spannable = SpannableString(content)
        // 协议名称在文案中首次和最后一次出现处都设置点击
        val agreementKeyword = "《侠客汇用户注册协议》"
        // If a keyword is absent, indexOf returns -1 and setSpan is called with a negative start,
        // which SpannableString rejects with an exception, so the content must contain every
        // keyword.
        val agreementStart = content.indexOf(agreementKeyword)
        setClickSpan(spannable, agreementStart, agreementStart + agreementKeyword.length) {
            openUrl(activity, PrivacyPolicyHelper.referrer)
        }
        // When the keyword occurs only once, lastIndexOf equals indexOf and the same range gets a
        // second span; both open the same link.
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
        // Only the last occurrence of this keyword is made clickable, unlike the two keywords
        // above.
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
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at either edge
        // of the keyword.
        spannable.setSpan(PrivacyLinkSpan(action), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * 打开外链，优先走系统分发，失败则通过路由打开。
     */
    private fun openUrl(activity: FragmentActivity, url: String) {
        try {
            // startActivity throws when no app can handle the ACTION_VIEW intent; the catch then
            // opens the same url through the router's web jump instead.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (ex: Exception) {
            val bus: RouteBus = RouteDispatcher.newBus()
            bus.moduleName = "core"
            bus.actionName = "web"
            bus.methodName = "jump"
            bus.putString("url", url).jumpFromContext(activity)
        }
    }

    /**
     * Each of these classes is a () -> Unit so it can be passed wherever a click action is
     * expected; invoke only delegates to invokeAction.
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

        /**
         * super.updateDrawState is not called, so the link keeps the text's own underline and
         * style and only its color changes.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = (ServiceRegistry.appInfo as ContextResources).getColor(R.color.RGB_4A90E2)
        }
    }
}
