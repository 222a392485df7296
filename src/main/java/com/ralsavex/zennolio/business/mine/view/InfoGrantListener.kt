/*
 * Once permission is granted, chooses between two paths based on the button code in the view's
 * info data. The WAIT_CERTIFY code opens the certification bottom dialog. The dialog's button
 * presses come back through InfoActionCallback, together with the view's authUid. Any other code
 * calls the primary action directly.
 */
package com.ralsavex.zennolio.business.mine.view

import androidx.fragment.app.FragmentActivity
import app.findpeer.span.DialogActionHandler
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.base.util.ServiceRegistry
import app.dialog.model.DialogLayoutConfig
import app.dialog3.DialogLauncher

class InfoGrantListener(private val infoView: MinePersonalInfoView) :
    DefaultPermissionResultListener() {
    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        //打开认证弹窗
        if (ServiceRegistry.stringUtils
                .isEqual(infoView.mMineInfoVo?.reliableBtn?.btnCode, "WAIT_CERTIFY")
        ) {
            //待认证状态才弹窗
            val activity = ServiceRegistry.contextResources.currentActivity
            // The cast requires the current activity to be a FragmentActivity, because the dialog
            // needs its support fragment manager.
            val fragmentManager =
                (activity as FragmentActivity).supportFragmentManager
            val authUid = infoView.authUid
            val dialogLauncher = DialogLauncher.create()
            dialogLauncher.tag = "mine_bottom_dialog_kaopu"
            val config = DialogLayoutConfig()
            config.dimAmountSet = true
            config.gravity = 1
            dialogLauncher.config = config
            dialogLauncher.callback = DialogActionHandler(InfoActionCallback(infoView), authUid)
            dialogLauncher.show(fragmentManager)
        } else {
            // This branch also runs when the info data or its button is null, because then the
            // code is not WAIT_CERTIFY.
            infoView.actionListener?.onPrimaryAction()
        }
    }
}
