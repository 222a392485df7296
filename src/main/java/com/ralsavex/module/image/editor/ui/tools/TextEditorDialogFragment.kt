/*
 * Shows a dialog with one edit field, filled with a given text drawn in a given colour, and passes
 * the edited text and that same colour to a listener when Done is tapped. The companion show puts
 * the text and colour into the fragment arguments, and onCreateDialog reads them back from there.
 * The listener is a plain field, so it has to be set on the instance that show returns.
 */
package com.ralsavex.module.image.editor.ui.tools

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

/**
 * Asks for the text (in its colour) to put over the photo; Done hands it to the listener.
 */
class TextEditorDialogFragment : DialogFragment() {

    /** Told the text and colour when Done is pressed. */
    interface OnTextEditorListener {
        fun onTextDone(inputText: String, colorValue: Int)
    }

    /**
     * Only this instance holds the listener; the arguments do not carry it. If the fragment
     * manager rebuilds the dialog, the new copy has no listener, and Done then reports nothing.
     */
    private var textEditorListener: OnTextEditorListener? = null

    fun setOnTextEditorListener(listener: OnTextEditorListener) {
        textEditorListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws if the fragment was not created through show. The colour is
        // applied to the field here and is also the value passed back on Done.
        val colorCode = requireArguments().getInt(EXTRA_COLOR_CODE)
        val editText = EditText(requireContext())
        editText.setText(requireArguments().getString(EXTRA_INPUT_TEXT))
        editText.setTextColor(colorCode)
        return AlertDialog.Builder(requireContext())
                .setView(editText)
                .setPositiveButton("Done") { _, _ ->
                    val inputText = editText.text.toString()
                    // When the field is empty, Done only closes the dialog and the listener is not
                    // called.
                    if (inputText.isNotEmpty()) {
                        textEditorListener?.onTextDone(inputText, colorCode)
                    }
                }
                .create()
    }

    companion object {
        private const val TAG = "TextEditorDialogFragment"
        private const val EXTRA_INPUT_TEXT = "extra_input_text"
        private const val EXTRA_COLOR_CODE = "extra_color_code"

        /** Shows the dialog over [activity] with [inputText] in [colorCode]. */
        fun show(activity: AppCompatActivity, inputText: String, colorCode: Int): TextEditorDialogFragment {
            val fragment = TextEditorDialogFragment()
            fragment.arguments = Bundle().apply {
                putString(EXTRA_INPUT_TEXT, inputText)
                putInt(EXTRA_COLOR_CODE, colorCode)
            }
            fragment.show(activity.supportFragmentManager, TAG)
            return fragment
        }
    }
}
