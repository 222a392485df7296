package com.ralsavex.module.scanner

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.RestrictTo
import androidx.fragment.app.DialogFragment

/**
 * Description: 自定义 Dialog
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class CommonDialog(
    private val title: String,
    private val content: String,
    private val buttonTxt: String,
    private val cancelable: Boolean,
    private val contentGravity: Int,
    private val onButtonClick: (CommonDialog) -> Unit
) : DialogFragment() {

    /**
     * For the fragment manager, which recreates a showing dialog through a no-arg constructor (a
     * configuration change, a process restore). The copy has no texts and closes by its button or
     * by back; the scanner shows its camera error again when it opens the camera anew.
     */
    constructor() : this("", "", "", true, Gravity.CENTER, { it.dismiss() })

    /**
     * isCancelable is set from the constructor value each time the view is created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = cancelable
        val rootView = inflater.inflate(R.layout.scanner_common_dialog, container, false)
        rootView.findViewById<TextView?>(R.id.scanner_dialog_title_text)?.text = title
        // The views are looked up as nullable, so a layout without one of these ids leaves that
        // field unset instead of throwing.
        rootView.findViewById<TextView?>(R.id.scanner_dialog_content_text)?.run {
            gravity = contentGravity
            text = content
        }
        rootView.findViewById<TextView>(R.id.scanner_dialog_operate_btn)?.run {
            text = buttonTxt
            // The callback receives the dialog itself, so the caller decides whether to dismiss
            // it. The click does not dismiss it.
            setOnClickListener { onButtonClick(this@CommonDialog) }
        }
        return rootView
    }

    companion object {
        const val TAG = "CommonDialog"

        /**
         *  创建 Dialog 实例
         */
        fun create(
            title: String,
            content: String,
            buttonTxt: String,
            cancelable: Boolean,
            contentGravity: Int,
            onButtonClick: (CommonDialog) -> Unit
        ): CommonDialog {
            return CommonDialog(title, content, buttonTxt, cancelable, contentGravity, onButtonClick).apply {
                // setStyle only takes effect if it is called before the dialog is created, so it
                // is applied here, before any show.
                setStyle(DialogFragment.STYLE_NO_TITLE, R.style.scanner_base_dialog_theme)
            }
        }
    }
}
