/*
 * Shows a dialog with one text field. On confirm, the trimmed name goes to callBack.accept; on
 * cancel, callBack.onFinish is called, or the dialog dismisses itself when no callback is set. The
 * binding is held only from onCreateView to onDestroyView. The callback is a plain field, so it is
 * not restored with the fragment and has to be set again by the caller.
 */
package com.ralsavex.zennolio.business.leads.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.callback.FinishableCallback
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.databinding.FragmentLeadsSavaFilterBinding
import com.ralsavex.zennolio.util.CommonUtils

/**
 * 保存常用筛选：输入名称后确认，名称交给回调保存；取消交给回调的 onFinish。
 * 回调决定何时关闭弹窗（保存失败时保持打开以便重试）。
 * arguments 里的 SAVE_PREFERENCE_TYPE 为保存类型，空串为线索池。
 */
class HeroSaveFilterPreferenceDialog : DialogFragment() {

    private var _binding: FragmentLeadsSavaFilterBinding? = null
    private var callBack: FinishableCallback<String>? = null

    fun setCallBack(callBack: FinishableCallback<String>?) {
        this.callBack = callBack
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLeadsSavaFilterBinding.inflate(inflater, container, false)
        _binding = binding
        binding.title.setText(R.string.leads_save_filter_preference_title)
        binding.dialogPreference.setHint(R.string.leads_save_filter_preference_hint)
        binding.tvCancel.setText(R.string.leads_save_filter_preference_cancel)
        binding.tvConfirm.setText(R.string.leads_save_filter_preference_confirm)
        binding.tvCancel.setOnClickListener {
            // The callback is copied to a local so the null check and the call see the same value.
            val callBack = callBack
            if (callBack != null) callBack.onFinish() else dismissAllowingStateLoss()
        }
        binding.tvConfirm.setOnClickListener {
            val name = binding.dialogPreference.text?.toString()?.trim()
            // Whitespace-only input trims to empty and is refused with a toast, e.g. "  " is
            // rejected while " A " is saved as "A".
            if (name.isNullOrEmpty()) {
                CommonUtils.showToastMessage(getString(R.string.leads_save_filter_preference_empty))
                return@setOnClickListener
            }
            callBack?.accept(name)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
