/*
 * Shows a bottom-anchored confirmation dialog with a description and two buttons, and reports
 * which button was pressed through a callback. newInstance stores the text in the arguments.
 * onCreateView inflates the binding, onViewCreated fills the text and wires the buttons, and
 * onStart stretches the window. The callback is kept only in a field set by
 * setOnSubmitClickListener, so it has to be set on each instance before a button is pressed.
 */
package com.ralsavex.zennolio.business.publish.commodity.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.dialog.HeroBaseDialogFragment
import com.ralsavex.zennolio.databinding.DialogPublishConfirmBinding
import com.ralsavex.zzrouter.annotation.RouteParam

@RouteParam
class PublishConfirmDialogFragment : HeroBaseDialogFragment() {

    @RouteParam(name = "desc")
    var desc: String? = null
        private set
    private lateinit var mBinding: DialogPublishConfirmBinding

    companion object {

        /**
         * Stores the text under the same "desc" key that the desc property is annotated with.
         */
        fun newInstance(descString: String): PublishConfirmDialogFragment {
            val fragment = PublishConfirmDialogFragment()
            val bundle = Bundle()
            bundle.putString("desc", descString)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.InputDialog).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogPublishConfirmBinding.inflate(layoutInflater)
        return mBinding.root
    }

    private var _listener: ((Boolean) -> Unit)? = null

    /**
     * Needs mBinding, which onCreateView sets first. Cancel passes false and action passes true,
     * each before dismissing; if no listener was set, both buttons just dismiss.
     */
    private fun ensureViewsAndSubscribe() {
        mBinding.dialogConfirmDesc.text = desc

        mBinding.dialogConfirmCancel.setOnClickListener {
            _listener?.invoke(false)
            dismiss()
        }
        mBinding.dialogConfirmAction.setOnClickListener {
            _listener?.invoke(true)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Makes the dialog full width and content height at the bottom edge. This is done in
            // onStart because the dialog window exists by then.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ensureViewsAndSubscribe()
    }

    /**
     * Returns this so the call can be chained after newInstance. The listener is not stored in the
     * arguments, so a recreated fragment has none.
     */
    fun setOnSubmitClickListener(listener: (isCommit: Boolean) -> Unit): DialogFragment {
        this._listener = listener
        return this
    }

}
