/*
 * Shows a dialog with a fixed uploading message, styled by InputDialog and built from a
 * view-binding layout; callers get a fresh instance from create().
 */
package com.ralsavex.zennolio.business.selling.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.dialog.HeroBaseDialogFragment
import com.ralsavex.zennolio.databinding.DialogUploadingBinding

@NBSInstrumented
class UploadingFragment : HeroBaseDialogFragment() {

    private var _binding: DialogUploadingBinding? = null
    /**
     * Non-null view of _binding; reading it before onCreateView assigns the binding throws.
     */
    private val mBinding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.InputDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog fragment attaches the returned root itself.
        _binding = DialogUploadingBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is already assigned here, since onCreateView runs first.
        mBinding.apply {
            tvMessage.text = "正在上传"
        }

    }


    companion object {
        @JvmStatic
        fun create() = UploadingFragment()
    }
}
