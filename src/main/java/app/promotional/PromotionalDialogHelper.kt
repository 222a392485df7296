package app.promotional

import androidx.fragment.app.FragmentActivity
import app.dialog.model.DialogArgs
import app.dialog.model2.PopupInfo
import app.dialog3.DialogCallback
import app.dialog3.DialogLauncher
import com.ralsavex.zennolio.promotional.vo.PromotionalDialogVo

/**
 * Shows a promotional dialog (the "promotional" type of the dialog registry) for its data.
 */
object PromotionalDialogHelper {

    /** [onClose] runs with the dialog's result. */
    @JvmStatic
    fun showPromotionalDialog(activity: FragmentActivity, data: PromotionalDialogVo, onClose: () -> Unit) {
        val launcher = DialogLauncher.create()
        launcher.tag = "promotional"
        launcher.dialogData = DialogArgs<PromotionalDialogVo>().apply { this.data = data }
        launcher.callback = object : DialogCallback<PromotionalDialogVo>() {
            override fun onResult(popupInfo: PopupInfo) {
                onClose()
            }
        }
        launcher.show(activity.supportFragmentManager)
    }
}
