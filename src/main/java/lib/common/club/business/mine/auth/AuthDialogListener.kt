package lib.common.club.business.mine.auth

import app.dialog.model2.PopupInfo
import app.dialog3.DialogCallback

/**
 * Result listener of the authentication-labels dialog (app.mine.auth.MineAuthDialog): its finish
 * button answers code 1002 with the picked label ids joined by ", " in the tag; those go to
 * [onLabelsPicked]. Other codes are ignored.
 */
class AuthDialogListener(private val onLabelsPicked: (String) -> Unit) : DialogCallback<Any>() {

    override fun onResult(popupInfo: PopupInfo) {
        if (popupInfo.code == 1002) {
            val ids = popupInfo.tag ?: return
            onLabelsPicked(ids)
        }
    }
}
