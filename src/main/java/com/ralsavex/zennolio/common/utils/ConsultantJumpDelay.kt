/*
 * Waits briefly, then shows a WeChat confirmation dialog carrying the consultant's tip text, and
 * opens the consultant only when the dialog returns code 1002.
 */
package com.ralsavex.zennolio.common.utils

import androidx.fragment.app.FragmentActivity
import app.dialog.model2.PopupInfo
import app.dialog3.DialogCallback
import app.util2.ConsultantHelper
import app.util2.HeroDialogHelper
import com.ralsavex.zennolio.common.config.ConsultantVo
import kotlinx.coroutines.delay

internal suspend fun showWeChatConfirmAfterDelay(
    activity: FragmentActivity,
    consultantVo: ConsultantVo,
) {
    // Suspends 300 ms without blocking the thread; cancelling the calling coroutine during this
    // wait means the dialog never appears.
    delay(300)
    HeroDialogHelper
        .showWeChatConfirm(activity, object : DialogCallback<Any?>() {
            override fun onResult(data: PopupInfo?) {
                // A null result, like any code other than 1002, ends the callback with no action.
                if (data == null) return
                if (data.code == 1002) {
                    ConsultantHelper.openConsultantInternal(
                        activity,
                        consultantVo,
                    )
                }
            }
        }, consultantVo.tipText)
}
