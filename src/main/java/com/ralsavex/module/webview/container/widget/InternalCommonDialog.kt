/*
 * Shows a common dialog from a DialogBuilder. onCreateView inflates the layout. initView then
 * finds the title, message, two buttons, dividers and close icon, and sets this class as the click
 * listener for the clickable ones. initData fills the text and hides views by how many button
 * labels the builder has and which are empty. Clicks on either button run the builder's positive
 * or negative listener, print any throwable, then dismiss with state loss allowed. show logs
 * instead of showing when the FragmentManager can't take a transaction. Each method lets
 * PatchProxy take over first, and NBS calls bracket clicks and lifecycle steps.
 */
package com.ralsavex.module.webview.container.widget

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RestrictTo
import androidx.fragment.app.FragmentManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import app.webview.callback.DialogBuilder
import app.res.ids.DialogDrawables
import app.res.ids.DialogLayouts
import app.res.ids.DialogStyles
import app.res.ids.ResourceIds
import app.webres.util.CollectionUtils
import app.log.Logger2

/**
 * InternalCommonDialog.newInstance(dialogParam).show(getSupportFragmentManager(),
 * InternalCommonDialog.TAG);
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@NBSInstrumented
internal class InternalCommonDialog private constructor(override val dialogParam: DialogBuilder<*>) :
    InternalBaseDialogFragment(dialogParam), View.OnClickListener {

    /**
     * No-arg constructor for the fragment framework to use when recreating the dialog; such an
     * instance starts from whatever DialogBuilder.create() returns, not the builder given to
     * newInstance.
     */
    constructor() : this(DialogBuilder.create())

    /**
     * 最外层布局
     */
    private var contentView: View? = null

    /**
     * 标题
     */
    private var mTvTitle: TextView? = null

    /**
     * 文案
     */
    private var mTvContent: TextView? = null

    /**
     * 按钮1
     */
    private var mTvOperateOne: TextView? = null

    /**
     * 按钮2
     */
    private var mTvOperateTwo: TextView? = null

    /**
     * 按钮分割线
     */
    private var mMiddleDivider: View? = null

    /**
     * 关闭按钮
     */
    private var mIvClose: ImageView? = null

    /**
     * 中间内容分割线
     */
    private var mContentBottomLine: View? = null

    /**
     * Must run after initView, because every branch dereferences the found views with !!. A button
     * count other than 0, 1 or 2 matches no branch and leaves the layout's defaults.
     */
    private fun initData() {
        if (PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                26567,
                emptyArray(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        initText(mTvTitle, dialogParam.title)
        initText(mTvContent, dialogParam.message)
        when (CollectionUtils.size(dialogParam.buttons)) {
            // No buttons: hide both buttons, the divider between them and the line above them,
            // leaving only title and message.
            0 -> {
                mTvOperateOne!!.visibility = View.GONE
                mTvOperateTwo!!.visibility = View.GONE
                mMiddleDivider!!.visibility = View.GONE
                mContentBottomLine!!.visibility = View.GONE
            }
            // One label: the second button is always hidden; an empty label hides the first too,
            // otherwise it alone shows with the bottom-button background, e.g. buttons ["OK"]
            // gives a single OK button.
            1 -> {
                mTvOperateTwo!!.visibility = View.GONE
                if (TextUtils.isEmpty(dialogParam.buttons!![0])) {
                    mTvOperateOne!!.visibility = View.GONE
                    mMiddleDivider!!.visibility = View.GONE
                } else {
                    mTvOperateOne!!.text = dialogParam.buttons!![0]
                    mTvOperateOne!!.setBackgroundResource(DialogDrawables.webcontainer_dialog_bottom_button_background)
                    mMiddleDivider!!.visibility = View.GONE
                }
            }
            // Two labels: both nonempty fill the two buttons as laid out; if exactly one is empty,
            // the other shows alone with the bottom-button background and no divider, e.g. ["",
            // "Cancel"] shows only the second button.
            2 -> {
                if (!TextUtils.isEmpty(dialogParam.buttons!![0]) && !TextUtils.isEmpty(
                        dialogParam.buttons!![1]
                    )
                ) {
                    mTvOperateOne!!.text = dialogParam.buttons!![0]
                    mTvOperateTwo!!.text = dialogParam.buttons!![1]
                } else if (!TextUtils.isEmpty(dialogParam.buttons!![0]) && TextUtils.isEmpty(
                        dialogParam.buttons!![1]
                    )
                ) {
                    mTvOperateOne!!.text = dialogParam.buttons!![0]
                    mTvOperateOne!!.setBackgroundResource(DialogDrawables.webcontainer_dialog_bottom_button_background)
                    mMiddleDivider!!.visibility = View.GONE
                    mTvOperateTwo!!.visibility = View.GONE
                } else if (TextUtils.isEmpty(dialogParam.buttons!![0]) && !TextUtils.isEmpty(
                        dialogParam.buttons!![1]
                    )
                ) {
                    mTvOperateTwo!!.text = dialogParam.buttons!![1]
                    mTvOperateTwo!!.setBackgroundResource(DialogDrawables.webcontainer_dialog_bottom_button_background)
                    mMiddleDivider!!.visibility = View.GONE
                    mTvOperateOne!!.visibility = View.GONE
                }
            }
        }
    }

    /**
     * A null view is ignored; null or empty text hides the view, and any other text is set and
     * forces the view visible again.
     */
    private fun initText(textView: TextView?, charSequence: CharSequence?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(textView, charSequence),
                this,
                changeQuickRedirect,
                false,
                26566,
                arrayOf(TextView::class.java, CharSequence::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        if (textView == null) {
            return
        }
        if (TextUtils.isEmpty(charSequence)) {
            textView.visibility = View.GONE
        } else {
            textView.text = charSequence
            textView.visibility = View.VISIBLE
        }
    }

    /**
     * The close icon gets a listener but is then hidden, so by default the dialog has no close
     * button and closes only through its buttons or cancellation.
     */
    private fun initView() {
        if (PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                26565,
                emptyArray(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        if (contentView != null) {
            mTvTitle = contentView!!.findViewById(ResourceIds.webcontainer_dialog_title_text)
            mTvContent = contentView!!.findViewById(ResourceIds.webcontainer_dialog_content_text)
            mTvOperateOne =
                contentView!!.findViewById(ResourceIds.webcontainer_dialog_operate_one_btn)
            mTvOperateTwo =
                contentView!!.findViewById(ResourceIds.webcontainer_dialog_operate_two_btn)
            mIvClose = contentView!!.findViewById(ResourceIds.webcontainer_dialog_close_btn)
            mMiddleDivider =
                contentView!!.findViewById(ResourceIds.webcontainer_dialog_btn_middle_divider)
            mContentBottomLine = contentView!!.findViewById(ResourceIds.webcontainer_dialog_part_line)
        }
        mTvOperateOne!!.setOnClickListener(this)
        mTvOperateTwo!!.setOnClickListener(this)
        mIvClose!!.setOnClickListener(this)
        mIvClose!!.visibility = View.GONE
    }

    override fun onClick(v: View?) {
        // The enter call runs before the redirect check, so the early return below must also call
        // onClickEventExit to keep enter and exit paired.
        NBSActionInstrumentation.onClickEventEnter(v)
        if (PatchProxy.proxy(
                arrayOf<Any?>(v),
                this,
                changeQuickRedirect,
                false,
                26568,
                arrayOf(View::class.java),
                Void.TYPE
            ).isSupported
        ) {
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        AutoTrackClick.autoTrackOnClick(v)
        // A null view gives a null id that matches no branch, so only the exit call runs.
        val id = v?.id
        if (id == ResourceIds.webcontainer_dialog_operate_one_btn) {
            // A throwing listener is caught and printed so the dialog still dismisses.
            try {
                dialogParam.positiveListener?.onClick()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
            // dismissAllowingStateLoss lets the dismiss go through even after the host has saved
            // its state; the base onDismiss then fires the builder's dismissListener.
            dismissAllowingStateLoss()
        } else if (id == ResourceIds.webcontainer_dialog_operate_two_btn) {
            try {
                dialogParam.negativeListener?.onClick()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
            dismissAllowingStateLoss()
        } else if (id == ResourceIds.webcontainer_dialog_close_btn) {
            // The close icon runs neither button listener, only the dismiss path and its
            // dismissListener.
            dismissAllowingStateLoss()
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The session begin is matched by an end call on both the redirected and the normal return
        // path.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(inflater, container, savedInstanceState),
            this,
            changeQuickRedirect,
            false,
            26564,
            arrayOf(
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Bundle::class.java
            ),
            View::class.java
        )
        if (result.isSupported) {
            val view = result.result as View
            NBSFragmentSession.fragmentOnCreateViewEnd(this)
            return view
        }
        // Inflated without attaching to container, as onCreateView requires; initView must come
        // before initData because initData uses the views that initView finds.
        contentView = inflater.inflate(DialogLayouts.webcontainer_dialog_common, container, false)
        initView()
        initData()
        val view = contentView!!
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return view
    }

    /**
     * FragmentManager已销毁或已保存状态时不显示，只记录日志
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(manager, tag),
                this,
                changeQuickRedirect,
                false,
                26569,
                arrayOf(FragmentManager::class.java, String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Committing a show transaction on a destroyed manager or after its state was saved would
        // throw, so the dialog is dropped and the reason logged through Logger2.
        if (manager.isDestroyed || manager.isStateSaved) {
            Logger2.log(
                30,
                "CommonDialog.show() FragmentManager has been" + " manager.isDestroyed:" + manager.isDestroyed + " ,manager.isStateSaved:" + manager.isStateSaved
            )
        } else {
            super.show(manager, tag)
        }
    }

    override fun onStart() {
        // Begin and end calls bracket the superclass call so NBSFragmentSession times only the
        // platform's start work.
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    companion object {
        /**
         * Tag for show, as in the usage example in the class comment.
         */
        const val TAG = "CommonDialog"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * 创建InternalCommonDialog实例
         */
        fun newInstance(dialogParam: DialogBuilder<*>): InternalCommonDialog {
            // The builder goes straight into the private constructor rather than into fragment
            // arguments.
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(dialogParam),
                this,
                changeQuickRedirect,
                false,
                26570,
                arrayOf(DialogBuilder::class.java),
                InternalCommonDialog::class.java
            )
            if (result.isSupported) {
                return result.result as InternalCommonDialog
            }
            // setStyle runs before show, while it can still apply. STYLE_NO_TITLE drops the
            // platform title bar, and the title comes from the layout's own title view instead.
            val commonDialog =
                InternalCommonDialog(dialogParam)
            //Dialog使用通用样式
            commonDialog.setStyle(STYLE_NO_TITLE, DialogStyles.webcontainer_base_dialog_theme)
            return commonDialog
        }
    }
}
