/*
 * Click handler that records the click and then rethrows the throwable held in the dialog data.
 */
package app.tracking2

import android.content.DialogInterface
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.module.warningdialog.DialogData

class ThrowingDialogListener(private val dialogData: DialogData) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {

        if (PatchProxy.proxy(arrayOf(dialog, which), this, changeQuickRedirect, false, 25237,
                        arrayOf(DialogInterface::class.java, Int::class.javaPrimitiveType), Void.TYPE).isSupported) return

        AutoTrackClick.autoTrackDialogOnClick(dialog, which)
        // The throwable escapes the click callback, so whatever runs the callback receives it; a
        // null throwable fails here.
        throw dialogData.throwable!!
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
