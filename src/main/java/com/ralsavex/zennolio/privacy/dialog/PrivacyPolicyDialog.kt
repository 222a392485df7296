/*
 * Builds the privacy-policy interrupt dialog from dialogArgs. initViews fills in the title, the
 * content text with working links and two button labels, and gives each button a click listener
 * that holds this dialog. showAfterDelay reports a position back through sendResult after a pause.
 */
package com.ralsavex.zennolio.privacy.dialog

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import app.dialog3.DialogPresenter
import app.privacy.dialog.listener.PrivacyAgreeClickListener
import app.privacy.dialog.listener.PrivacyRefuseClickListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.R
import com.ralsavex.uilib.common.ZZTextView
import com.ralsavex.uilib.dialog.config.DialogDataType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@NBSInstrumented
@DialogDataType(name = "privacyPolicyDialog")
class PrivacyPolicyDialog : DialogPresenter<Any>() {

    companion object {
        /**
         * Hot-patch hook read by every PatchProxy.proxy check below. When a patch reports the call
         * as supported, the method returns early and skips its own body.
         */
        @JvmField
        var changeQuickRedirect:ChangeQuickRedirect? = null
    }

    /**
     * 获取弹窗资源 id
     */
    override fun getLayoutId(): Int = R.layout.privacy_dialog_privacy_interrupt

    override fun bindData() {

    }

    /**
     * 初始化布局
     * @param dialog 弹窗类
     * @param rootView 弹窗视图根布局
     */
    override fun initViews(dialog: DialogPresenter<Any>?, rootView: View) {
        if (PatchProxy.proxy(arrayOf(dialog, rootView), this, changeQuickRedirect, false, 17258, arrayOf(DialogPresenter::class.java, View::class.java), Void.TYPE).isSupported) {
            return
        }
        val args = dialogArgs

        rootView.findViewById<TextView>(R.id.tv_title)?.apply {
            // A plain title takes precedence. titleSpanned is used only when title is null.
            text = args.title ?: args.titleSpanned
        }

        val tvContent = rootView.findViewById<TextView>(R.id.tv_content)
        tvContent?.apply {
            // Lets taps on link spans in the content text open those links.
            movementMethod = LinkMovementMethod.getInstance()
        }
        // Same fallback as the title: contentSpanned is used only when content is null.
        tvContent?.text = args.content ?: args.contentSpanned

        // buttons must hold at least two entries, or indexing throws. Index 0 labels tv_negative
        // and index 1 labels tv_positive.
        rootView.findViewById<ZZTextView>(R.id.tv_negative)?.apply {
            text = args.buttons[0]
            setOnClickListener(PrivacyAgreeClickListener(this@PrivacyPolicyDialog))
        }

        rootView.findViewById<ZZTextView>(R.id.tv_positive)?.apply {
            text = args.buttons[1]
            setOnClickListener(PrivacyRefuseClickListener(this@PrivacyPolicyDialog))
        }
    }

    /**
     * 延迟 300 毫秒后回传 position
     */
    fun showAfterDelay(position: Int) {
        if (PatchProxy.proxy(arrayOf(position), this, changeQuickRedirect, false, 17259, arrayOf(Int::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        // Returns at once. The 300 ms wait runs in a coroutine on the main dispatcher, so
        // sendResult is called on the UI thread.
        GlobalScope.launch(Dispatchers.Main) {
            delay(300L)
            sendResult(position)
        }
    }

}
