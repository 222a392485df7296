/*
 * Privacy-policy prompt dialog registered as privacyPolicyDialog. getLayoutId names the layout
 * whose views initViews fills with the title, body and two button labels from args. initViews also
 * gives each button a click listener that holds this presenter. delayCallback reports a chosen
 * position through sendResult after a 300 ms wait on the main thread. Before running their own
 * bodies, initViews and delayCallback each let a patch in changeQuickRedirect take over the call.
 */
package com.ralsavex.module.privacy.zzpolicy.dialog

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.uilib.common.ZZTextView
import com.ralsavex.uilib.dialog.config.DialogDataType
import app.res.dimen2.ViewIds
import app.res.dimen2.DialogLayoutRes
import app.dialog3.DialogPresenter
import dialog.privacy.AgreeClickListener
import dialog.privacy.DisagreeClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@DialogDataType(name = "privacyPolicyDialog")
class PrivacyPolicyDialog : DialogPresenter<Any?>() {
    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override fun getLayoutId(): Int {
        return DialogLayoutRes.privacy_dialog_privacy_interrupt
    }

    override fun initViews(dialog: DialogPresenter<Any?>?, rootView: View) {
        if (PatchProxy.proxy(
                arrayOf(
                    dialog,
                    rootView
                ), this, changeQuickRedirect, false, 23078, arrayOf<Class<*>>(
                    DialogPresenter::class.java, View::class.java
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }
        val args = this.args
        val tvTitle = rootView.findViewById<TextView>(ViewIds.tv_title)
        // The plain title is used when it is set, and the spanned title only when title is null.
        tvTitle?.text = args.title ?: args.titleSpanned
        val tvContent = rootView.findViewById<TextView>(ViewIds.tv_content)
        // LinkMovementMethod makes link spans in the content text respond to taps.
        tvContent?.movementMethod = LinkMovementMethod.getInstance()
        tvContent?.text = args.content ?: args.contentSpanned
        val ztvDisagree = rootView.findViewById<ZZTextView>(ViewIds.tv_negative)
        // buttons must hold at least two entries, otherwise indexing throws.
        ztvDisagree?.text = args.buttons[0]
        ztvDisagree?.setOnClickListener(AgreeClickListener(this))
        val ztvAgree = rootView.findViewById<ZZTextView>(ViewIds.tv_positive)
        ztvAgree?.text = args.buttons[1]
        ztvAgree?.setOnClickListener(DisagreeClickListener(this))
    }

    /**
     * 延迟 300 毫秒后在主线程回调 position
     */
    fun delayCallback(position: Int) {
        if (PatchProxy.proxy(
                arrayOf(position), this,
                changeQuickRedirect, false, 23079, arrayOf<Class<*>>(Int::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // GlobalScope ties the job to no lifecycle, so nothing here cancels it if the dialog goes
        // away during the delay.
        GlobalScope.launch(Dispatchers.Main) {
            delay(300)
            "".takeIf {
                // When the patch proxy reports supported, takeIf yields a non-null value and
                // sendResult is skipped. Otherwise, position is sent.
                PatchProxy.proxy(
                    arrayOf(this@PrivacyPolicyDialog, position),
                    null,
                    changeQuickRedirect,
                    true,
                    23082,
                    arrayOf<Class<*>>(
                        PrivacyPolicyDialog::class.java,
                        java.lang.Integer.TYPE
                    ),
                    Void.TYPE
                ).isSupported
            }
                ?: sendResult(position)
        }
    }

    /**
     * This is empty because all view binding happens in initViews.
     */
    override fun bindData() {}
}
