/*
 * Handles the answer to a request that changes a peer's black state. It clears the fragment's busy
 * state and re-enables the black action in every outcome, then updates the view model and shows a
 * toast.
 */
package com.ralsavex.zennolio.business.im.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.ralsavex.base.page.BaseFragment
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.module.network.retrofitzz.ZZCallback

class BlackCallback(
    private val fragment: BaseFragment,
    private val model: C2CChatInfoViewModel,
    private val isBlack: Boolean,
    owner: LifecycleOwner
) : ZZCallback<String>(owner) {

    /**
     * On success the requested state is written to the model. setBlack ignores it when no chat
     * info is loaded or the flag already matches.
     */
    override fun onSuccess(data: String?) {
        fragment.setOnBusyDelay(false)
        model.setBlack(isBlack)
        model.setBlackActionViewEnabled(true)

        if (isBlack) {
            CommonUtils.showToastAlt(fragment.getString(R.string.c2c_chat_info_black_add_toast))
        } else {
            CommonUtils.showToastAlt(fragment.getString(R.string.c2c_chat_info_black_remove_toast))
        }
    }

    override fun onError(throwable: Throwable) {
        throwable.printStackTrace()
        fragment.setOnBusyDelay(false)
        // On failure the model is set to the opposite of the requested state, which is the value
        // it held when the toggle started, so this is usually a no-op.
        model.setBlack(!isBlack)
        model.setBlackActionViewEnabled(true)
        CommonUtils.showErrorMessage()
    }

    override fun onFail(respCode: Int, msg: String?) {
        fragment.setOnBusyDelay(false)
        model.setBlack(!isBlack)
        model.setBlackActionViewEnabled(true)
        CommonUtils.showToastMessage(msg)
    }

}
