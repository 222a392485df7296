/*
 * Shows a bottom-anchored dialog that lists DataInfo entries taken from the fragment arguments,
 * along with a title and an optional bottom button whose text also comes from the arguments.
 * Tapping an item passes the adapter's selected model to the DataInfoListener given through
 * setCallback, then dismisses the dialog. Any other kind of dismissal instead posts a fragment
 * result carrying KEY_DISMISSED to the parent fragment manager. The isClickDismiss flag links
 * these two paths so that only one of them reports.
 */
package com.ralsavex.zennolio.ai.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import ai.callback.DataInfoListener
import app.util2.DensityUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.ai.adapter.ASRInfoListAdapter
import com.ralsavex.zennolio.ai.vo.DataInfo
import com.ralsavex.zennolio.base.dialog.HeroBaseDialogFragment
import com.ralsavex.zennolio.common.view.DividerItemDecoration
import com.ralsavex.zennolio.databinding.FragmentSearchAsrInfoBinding

/**
 * @desc 需要搜索机型品牌选择器
 */
@NBSInstrumented
class SearchASRInfoDialogFragment : HeroBaseDialogFragment() {

    /**
     * The adapter is built on first access through mASRInfoListAdapter, and that one instance is
     * reused for the fragment's lifetime.
     */
    private val adapterDelegate = lazy {
        ASRInfoListAdapter()
    }

    private val mASRInfoListAdapter: ASRInfoListAdapter
        get() = adapterDelegate.value

    /**
     * Back presses and outside taps close the dialog without setting isClickDismiss, so onDismiss
     * posts the dismissed result for them.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), com.ralsavex.zennolio.R.style.InputDialog).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    private var mASRInfoConfirmCallback: DataInfoListener? = null

    private var _binding: FragmentSearchAsrInfoBinding? = null
    /**
     * Valid only after onCreateView has inflated the binding; reading it earlier throws a
     * NullPointerException.
     */
    private val mBinding get() = _binding!!
    /**
     * Lets onDismiss tell an item selection apart from a cancel.
     */
    private var isClickDismiss: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchAsrInfoBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData runs last so that the list is submitted only after the adapter is attached and
        // its click handler is set.
        navigationBarPadding(mBinding.layoutRoot)
        initView()
        initListener()
        initData()
    }

    private fun initView() {
        // Caps the root's height at two thirds of the screen, e.g. a 2400 px tall screen gives
        // 1600 px.
        mBinding.layoutRoot.setMaxHeightLimit((resources.displayMetrics.heightPixels * 2f / 3).toInt())
        mBinding.rvAsrInfo.apply {
            layoutManager = LinearLayoutManager(this@SearchASRInfoDialogFragment.context)
            addItemDecoration(DividerItemDecoration.create(DensityUtils.dpToPx(8)))
            adapter = mASRInfoListAdapter
        }
    }

    private fun initListener() {
        mASRInfoListAdapter.onItemClick = { _, _ ->
            onModelItemClick()
        }
    }

    private fun initData() {
        // API 33 and newer use the typed overload; older versions fall back to the untyped call.
        val aiBrandModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList(ASR_DATA, DataInfo::class.java)
        } else {
            arguments?.getParcelableArrayList(ASR_DATA)
        }
        // This becomes the bottom button text; when the key is absent it falls back to a string
        // resource.
        val topText = arguments?.getString(KEY_BOTTOM_BUTTON_TEXT)
            ?: getString(com.ralsavex.zennolio.R.string.text_neither_go_manually_select)
        // Bundle.getBoolean returns false for a missing key, so the bottom button is hidden unless
        // the caller sets the key. Only null arguments lead to the default of true at the submit
        // call.
        val showBottomBtn = arguments?.getBoolean(KEY_IS_SHOW_BOTTOM_BUTTON)
        val title =
            arguments?.getString(KEY_TOP_TEXT) ?: getString(com.ralsavex.zennolio.R.string.text_multiple_model_you_look_for)
        mBinding.tvTitle.text = title
        // With a null or empty list the title is still shown, but nothing is submitted and
        // emptyText stays unset.
        if (aiBrandModel.isNullOrEmpty()) {
            return
        }
        refreshModelList(aiBrandModel, topText, showBottomBtn ?: true)
    }

    private fun refreshModelList(aiBrandModel: ArrayList<DataInfo>, bottomButtonText: String, isShowBottomBtn: Boolean) {
        mASRInfoListAdapter.emptyText = bottomButtonText
        mASRInfoListAdapter.submitList(aiBrandModel, isShowBottomBtn)
    }

    private fun onModelItemClick() {
        // Must be set before dismiss(), because onDismiss runs during that call.
        isClickDismiss = true
        val selectedModel = mASRInfoListAdapter.getSelectedModel()
        // If no callback was set, the selection is dropped but the dialog still closes.
        mASRInfoConfirmCallback?.onDataInfo(selectedModel)
        dismiss()
    }

    fun setCallback(mASRInfoConfirmCallback: DataInfoListener?) {
        this.mASRInfoConfirmCallback = mASRInfoConfirmCallback
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then: the window is made full width
        // and wrap height, placed at the bottom, and dimmed behind at 50%.
        dialog?.window?.also { window ->
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // 设置动画
            window.setWindowAnimations(com.ralsavex.zennolio.R.style.BottomDialogAnimation)
            // 设置背景透明
            window.setBackgroundDrawableResource(android.R.color.transparent)
            // 设置一些属性
            window.attributes?.gravity = Gravity.BOTTOM // 在底部
            window.attributes?.dimAmount = 0.5f // 背景色黑暗度
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (isClickDismiss) {
            return
        }
        // Listeners registered on the parent fragment manager under KEY_ASR_INFO_DIALOG_RESULT
        // receive this only for dismissals that were not item taps.
        parentFragmentManager.setFragmentResult(KEY_ASR_INFO_DIALOG_RESULT, bundleOf(
            KEY_DISMISSED to true
        ))
    }

    companion object {
        private val TAG = SearchASRInfoDialogFragment::class.java.simpleName
        /**
         * Callers put these keys in the arguments bundle; ASR_DATA must hold a Parcelable list of
         * DataInfo.
         */
        const val KEY_BOTTOM_BUTTON_TEXT = "key_bottom_button_text"
        const val KEY_IS_SHOW_BOTTOM_BUTTON = "key_is_show_bottom_button"
        const val KEY_TOP_TEXT = "key_top_text"
        const val ASR_DATA = "key_asr_data"
        const val KEY_ASR_INFO_DIALOG_RESULT = "key_ASR_info_dialog_result"
        const val KEY_DISMISSED = "key_dismissed"
    }
}
