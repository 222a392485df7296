/*
 * Click handler for the warning dialog that records the click, prints the dialog's throwable stack
 * trace and then closes the host activity.
 */
package app.tracking2

import android.content.DialogInterface
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.module.warningdialog.DialogContainerActivity
import com.ralsavex.module.warningdialog.DialogData

class PrintStackDialogListener(private val activity: DialogContainerActivity, private val dialogData: DialogData) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {

        if (PatchProxy.proxy(arrayOf(dialog, which), this, changeQuickRedirect, false, 25238,
                        arrayOf(DialogInterface::class.java, Int::class.javaPrimitiveType), Void.TYPE).isSupported) return

        AutoTrackClick.autoTrackDialogOnClick(dialog, which)
        // Requires dialogData to carry a throwable; with a null one this line throws and the
        // activity is not finished.
        dialogData.throwable!!.printStackTrace()
        activity.finish()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
