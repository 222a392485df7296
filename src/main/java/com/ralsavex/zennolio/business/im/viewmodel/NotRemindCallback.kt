/*
 * Completes a request that turns the not-remind setting of a chat on or off. In every outcome it
 * clears the fragment's busy state and re-enables the toggle. On success it keeps the requested
 * value, updates the stored session for chatId and shows an on or off toast. Failures and errors
 * set the view model to the opposite of the requested value and show an error toast.
 */
package com.ralsavex.zennolio.business.im.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.ralsavex.base.page.BaseFragment
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.module.network.retrofitzz.ZZCallback
import app.ui.strings.ImSessionManager

class NotRemindCallback(private val fragment: BaseFragment, private val vm: C2CChatInfoViewModel, private val notRemind: Boolean,
                        private val chatId: String, owm: LifecycleOwner) : ZZCallback<String>(owm) {



    override fun onFail(respCode: Int, errMsg: String?) {
        fragment.setOnBusyDelay(false)
        // Sets the opposite of notRemind, undoing the requested change in the view model.
        vm.setNotRemind(!notRemind)
        vm.setNotRemindActionViewEnabled(true)
        CommonUtils.showToastMessage(errMsg)
    }

    override fun onError(throwable: Throwable) {
        // 设置失败
        throwable.printStackTrace()
        fragment.setOnBusyDelay(false)
        vm.setNotRemind(!notRemind)
        vm.setNotRemindActionViewEnabled(true)
        CommonUtils.showDefaultErrorToast()
    }

    override fun onSuccess(data: String?) {
        fragment.setOnBusyDelay(false)
        vm.setNotRemind(notRemind)
        vm.setNotRemindActionViewEnabled(true)
        // The stored session changes only after the server has accepted the new value.
        ImSessionManager.updateSessionNotRemind(chatId, notRemind)
        if (notRemind) {
            CommonUtils.showToastAlt(fragment.getString(R.string.c2c_chat_info_not_remind_open_toast))
        } else {
            CommonUtils.showToastAlt(fragment.getString(R.string.c2c_chat_info_not_remind_close_toast))
        }
    }

}
