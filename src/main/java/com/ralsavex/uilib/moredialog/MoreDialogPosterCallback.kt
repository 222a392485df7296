/*
 * Receives poster generation results and drives the activity's busy overlay around them. onFinish
 * turns the overlay on, and onSuccess or onError turn it off. On success, the image bytes become
 * the thumbnail of a share dialog whose share events go to the given image share listener. On
 * error, a red toast is shown.
 */
package com.ralsavex.uilib.moredialog

import app.dialog.model.DialogArgs
import app.dialog.model.DialogLayoutConfig
import app.dialog3.DialogLauncher
import app.share.dialog.ShareDialogState
import app.toast.ToastStyle
import app.toast.ToastUtils
import com.ralsavex.base.page.BaseActivity
import com.ralsavex.base.poster.manager.SharePosterManager
import com.ralsavex.base.share.proxy.ShareInfoProxy

class MoreDialogPosterCallback(
        private val activity: BaseActivity,
        private val imageShareListener: MoreDialogImageShareListener
) : SharePosterManager.PosterCallback {
    override fun onSuccess(imageBytes: ByteArray, message: String?) {
        // 请求完成，关闭遮罩
        activity.setOnBusy(false)
        val dialogState : ShareDialogState = ShareDialogState().apply {
            shareInfo = ShareInfoProxy().apply {
                setActivity(this@MoreDialogPosterCallback.activity)
                shareContent.thumbnail = imageBytes
            }
            shareModel = imageShareListener
        }
        // The tagged dialog is cancelable, uses a callback that does nothing, and is shown on the
        // activity's fragment manager.
        DialogLauncher.create().apply {
            tag = "posterShareDialog"
            config = DialogLayoutConfig().apply {
                gravity = 7
                cancelable = true
                dimAmountSet = true
            }
            callback = MoreDialogPosterDialogCallback()
            dialogData = DialogArgs<ShareDialogState>().apply {
                data = dialogState
            }
            show(activity.supportFragmentManager)
        }
    }

    override fun onFinish() {
        // 开启请求遮罩
        activity.setOnBusy(true)
    }

    override fun onError(message: String) {
        // 关闭遮罩
        activity.setOnBusy(false)
        ToastUtils.makeAppText("海报生成超时", ToastStyle.redStyle).show()
    }
}
