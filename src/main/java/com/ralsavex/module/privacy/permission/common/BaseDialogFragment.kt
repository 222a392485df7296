/*
 * Base for full-screen dialog fragments that carry a DialogParams payload. show applies the
 * payload's cancelable flag before showing, and onStart stretches the window over a translucent
 * black backdrop.
 */
package com.ralsavex.module.privacy.permission.common

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.privacy.permission.event.DialogParams

abstract class BaseDialogFragment<T> : DialogFragment() {

    var dialogParam = DialogParams<T>()

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.argb(64, 0, 0, 0)))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    fun show(manager: FragmentManager) {
        show(manager, null)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        isCancelable = dialogParam.cancelable
        // Without a tag, one is built from the elapsed-realtime clock so separate shows get
        // distinct tags; the prefix is the literal text javaClass_, not the class name.
        super.show(manager, tag ?: "javaClass_${SystemClock.elapsedRealtime()}")
    }

    override fun getTheme(): Int = android.R.style.Theme_Dialog

}
