/*
 * A cancelable dialog that collects up to 200 characters of free text and hands the trimmed text
 * to a registered listener when confirm is tapped. The listener must be set through
 * setRequestReshootSuccessListener before confirm is pressed, or the text is dropped. Both buttons
 * dismiss the dialog.
 */
package com.ralsavex.zennolio.business.selling.dialog.reshoot

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.dialog.HeroBaseDialogFragment
import com.ralsavex.zennolio.databinding.DialogRequestReshootBinding
import com.ralsavex.zzrouter.annotation.RouteParam

/**
 * 要求重拍弹窗
 */
@RouteParam
class RequestReshootDialogFragment : HeroBaseDialogFragment() {
    private lateinit var mBinding: DialogRequestReshootBinding
    /**
     * Kept only as a plain field and never saved in a bundle, so a recreated fragment starts with
     * null and confirm then just dismisses.
     */
    private var onRequestReshootSuccessListener: OnRequestReshootSuccessListener? =null

    companion object {
        const val TAG = "RequestReshootDialogFragment"
    }
    interface OnRequestReshootSuccessListener {
        /**
         * 要求重拍文字提交回调
         *
         * @param text  要求重拍文字
         */
        fun onReshootTextSubmitted(text: String)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With this dialog, back presses and taps outside close it without calling the listener.
        return Dialog(requireContext(), R.style.InputDialog).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // mBinding is assigned here, and ensureViewAndSubscribe reads it in onViewCreated, so this
        // must run first. The fragment's own layoutInflater is used and no parent is attached.
        mBinding = DialogRequestReshootBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ensureViewAndSubscribe()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The dialog window exists by onStart, so the full-width, content-height layout is
            // applied here.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
    }


    private fun ensureViewAndSubscribe() {
        mBinding.reshootEdit.requestFocus()
        //设置输入长度
        mBinding.reshootEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(200))
        mBinding.reshootCancel.setOnClickListener {
            dismiss()
        }
        mBinding.reshootConfirm.setOnClickListener {
            // Leading and trailing whitespace is trimmed, so "  blur  " is passed as "blur" and an
            // all-blank entry passes an empty string.
            onRequestReshootSuccessListener?.let { listener ->
                listener.onReshootTextSubmitted(mBinding.reshootEdit.text?.trim().toString())
            }
            // Dismisses whether or not a listener was registered.
            dismiss()
        }
    }

    fun setRequestReshootSuccessListener(listener: OnRequestReshootSuccessListener){
        this.onRequestReshootSuccessListener = listener
    }
}
