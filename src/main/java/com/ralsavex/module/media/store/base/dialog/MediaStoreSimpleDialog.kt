/*
 * Shows a dialog with an optional title, content text and cancel and confirm buttons. Everything
 * it shows or runs comes from constructor values, and each button runs its callback, if any, then
 * dismisses the dialog.
 */
package com.ralsavex.module.media.store.base.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RestrictTo
import androidx.fragment.app.DialogFragment
import app.media.dir.StyleResources
import com.ralsavex.module.media.store.base.databinding.MediaStoreDialogSimpleBinding

/**
 * 简单弹窗
 * 一个取消按钮
 * 一个确定按钮
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class MediaStoreSimpleDialog(
    /**
     * 标题
     */
    private val title: String? = null,
    /**
     * 内容
     */
    private val content: String? = null,
    /**
     * 内容字体的对其方式
     */
    private val contentGravity: Int = Gravity.CENTER,
    /**
     * 点击取消事件
     */
    private val onCancel: (() -> Unit)? = null,
    /**
     * 点击确定事件
     */
    private val onConfirm: (() -> Unit)? = null
) : DialogFragment() {

    init {
        // The style is set in init, so it is in place before the dialog is built. STYLE_NO_TITLE
        // removes the window title, so only the layout's titleText can show a title.
        setStyle(DialogFragment.STYLE_NO_TITLE, StyleResources.media_store_dialog_theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = MediaStoreDialogSimpleBinding.inflate(inflater, container, false)
        // Ties the binding to the view's lifecycle, so its observers stop when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // A null or empty title sets GONE, so the title view takes no space.
        if (title.isNullOrEmpty()) {
            binding.titleText.visibility = View.GONE
        } else {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = title
        }
        binding.contentText.text = content
        binding.contentText.gravity = contentGravity
        binding.cancelButton.setOnClickListener {
            onCancel?.invoke()
            // The callback runs before dismissal. dismissAllowingStateLoss still dismisses after
            // state is saved instead of throwing.
            this.dismissAllowingStateLoss()
        }
        binding.confirmButton.setOnClickListener {
            onConfirm?.invoke()
            this.dismissAllowingStateLoss()
        }
        return binding.root
    }
}
