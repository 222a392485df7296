/*
 * Shows a centered, full-width tip dialog whose body is either an image or a text, chosen by a
 * type string. newInstance stores type and tip in the arguments Bundle, and onCreate reads them
 * back. onCreateView inflates the binding, and onViewCreated then fills the views and wires two
 * buttons that both dismiss. Every override except onResume first asks PatchProxy, and each helper
 * and click handler does the same, returning early when the call reports isSupported. The
 * create-view, start and resume steps are bracketed by NBSFragmentSession begin and end calls.
 */
package com.ralsavex.zennolio.common.eidtimg.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util2.ImageLoader
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.dialog.ZennoLioBaseDialogFragment
import com.ralsavex.zennolio.databinding.FragmentEditTipBinding

/**
 * 编辑图片提示弹窗
 */
@NBSInstrumented
class EditImgTipDialogFragment : ZennoLioBaseDialogFragment<String>() {

    /**
     * Set only in onCreateView; mBinding unwraps it with !!, so any read before inflation throws a
     * NullPointerException.
     */
    private var _binding: FragmentEditTipBinding? = null
    private val mBinding: FragmentEditTipBinding
        get() {
            val result = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false,
                12291, emptyArray<Class<*>>(), FragmentEditTipBinding::class.java)
            return if (result.isSupported) {
                result.result as FragmentEditTipBinding
            } else _binding!!
        }

    /**
     * Both come from the arguments Bundle: mType selects which container is shown, and tip is
     * either the image source or the text.
     */
    private var mType: String? = null
    private var tip: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false,
                12290, arrayOf<Class<*>?>(Bundle::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.onCreate(savedInstanceState)
        arguments?.let {
            mType = it.getString(TYPE)
            tip = it.getString(TIP)
        }
        // A null or blank type leaves nothing to display, so the fragment dismisses itself when a
        // dialog exists; dismissAllowingStateLoss does not throw if state has already been saved.
        if (mType.isNullOrBlank() && dialog != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every begin must be matched by fragmentOnCreateViewEnd, so both the patched branch and
        // the normal path close the session before returning.
        NBSFragmentSession.fragmentOnCreateViewBegin(this@EditImgTipDialogFragment, container);
        val result = PatchProxy.proxy(
            arrayOf<Any?>(inflater, container, savedInstanceState),
            this,
            changeQuickRedirect,
            false,
            12292,
            arrayOf<Class<*>?>(
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Bundle::class.java
            ),
            View::class.java
        )
        if (result.isSupported) {
            val sessionView = result.result as View
            NBSFragmentSession.fragmentOnCreateViewEnd(this@EditImgTipDialogFragment)
            return sessionView
        }
        // attachToParent is false because the DialogFragment attaches the returned root itself.
        _binding = FragmentEditTipBinding.inflate(inflater, container, false)
        val sessionView = mBinding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this@EditImgTipDialogFragment)
        return sessionView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf(
                    view,
                    savedInstanceState
                ), this, changeQuickRedirect, false, 12293,
                arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // Order matters only in that both helpers read mBinding, which exists once onCreateView
        // has run.
        initView()
        initListener()
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this@EditImgTipDialogFragment);
        if (PatchProxy.proxy(
                arrayOf<Any>(), this,
                changeQuickRedirect, false, 12296, arrayOf<Class<*>>(), Void.TYPE
            ).isSupported
        ) {
            NBSFragmentSession.fragmentStartEnd(this@EditImgTipDialogFragment)
            return
        }

        super.onStart()
        // The layout is applied in onStart, when the dialog window exists, making it full width,
        // wrapping its height and centering it.
        dialog?.let {
            it.window?.let {
                it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                it.setGravity(Gravity.CENTER)
            }
        }
        NBSFragmentSession.fragmentStartEnd(this@EditImgTipDialogFragment);
    }

    private fun initView() {
        if (PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                12294,
                emptyArray<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) return
        // Any type other than TIP_CONTENT shows the image container; for example, "tip_img" makes
        // isContent false, so clImg is VISIBLE and clContent is GONE.
        val isContent = (mType == TIP_CONTENT)
        mBinding.clContent.visibility = if (isContent) View.VISIBLE else View.GONE
        mBinding.clImg.visibility = if (isContent) View.GONE else View.VISIBLE
        // A type matching neither constant fills neither view.
        when (mType) {
            TIP_IMG -> {
                ImageLoader.loadImage(mBinding.img, tip, R.drawable.icon_edit_img_tip)
            }
            TIP_CONTENT -> {
                // orEmpty turns a null tip into "", so the TextView is never given null.
                mBinding.content.text = tip.orEmpty()
            }
        }
    }

    private fun initListener() {
        if (PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                12295,
                emptyArray<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) return
        // Each handler pairs onClickEventEnter with onClickEventExit on both the patched early
        // return and the normal path, so an exit always follows an enter.
        mBinding.tvConfirm.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            // Unlike the instance calls above, this proxy passes a null target, true as the static
            // flag, and the fragment as the first argument.
            if (PatchProxy.proxy(
                    arrayOf<Any?>(this@EditImgTipDialogFragment, view),
                    null,
                    changeQuickRedirect,
                    true,
                    12297,
                    arrayOf<Class<*>>(EditImgTipDialogFragment::class.java, View::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            AutoTrackClick.autoTrackOnClick(view)
            dismissAllowingStateLoss()
            NBSActionInstrumentation.onClickEventExit()
        }
        // The close handler repeats the confirm logic: it tracks the click and then dismisses.
        mBinding.layoutClose.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            if (PatchProxy.proxy(
                    arrayOf<Any?>(this@EditImgTipDialogFragment, view),
                    null,
                    changeQuickRedirect,
                    true,
                    12298,
                    arrayOf<Class<*>>(EditImgTipDialogFragment::class.java, View::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            AutoTrackClick.autoTrackOnClick(view)
            dismissAllowingStateLoss()
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    companion object {

        const val TAG = "EditImgDialogFragment"
        const val TIP_IMG = "tip_img"
        const val TIP_CONTENT = "tip_content"
        /**
         * TYPE and TIP are the Bundle keys shared by newInstance and onCreate, so renaming one
         * requires changing both.
         */
        private const val TYPE = "type"
        private const val TIP = "edit_img_tip"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Stores both values even when they are null; onCreate then reads back a null type and
         * dismisses.
         */
        fun newInstance(type: String?, tip: String?): EditImgTipDialogFragment {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(type, tip),
                this,
                changeQuickRedirect,
                false,
                12299,
                arrayOf<Class<*>>(String::class.java, String::class.java),
                EditImgTipDialogFragment::class.java
            )
            if (result.isSupported) {
                return result.result as EditImgTipDialogFragment
            }
            return EditImgTipDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(TYPE, type)
                    putString(TIP, tip)
                }
            }
        }
    }

    /**
     * onResume has no PatchProxy check, only the NBSFragmentSession begin and end calls around
     * super.
     */
    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this@EditImgTipDialogFragment);
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this@EditImgTipDialogFragment);
    }
}
