/*
 * Share callback for the text share from the more dialog. When a share is cancelled, it reports a
 * tracking event under the fragment's page id. A request to show share text always shows a failure
 * toast. The other hooks do nothing.
 */
package com.ralsavex.uilib.moredialog

import app.share.base.ShareHandler
import app.toast.ToastStyle
import app.toast.ToastUtils
import app.zpm.track.ZpmEventReporter
import com.ralsavex.base.share.proxy.ShareInfoProxy

class MoreDialogShareListener(private val fragment: MoreDialogFragment) : ShareHandler() {

    override fun onShareStart(shareInfo: ShareInfoProxy?) {
    }

    override fun onShareCancel(shareInfo: ShareInfoProxy?) {
        val params : MutableMap<String, Any> = mutableMapOf()
        params["sortName"] = "微信"
        params["shareType"] = "text"
        params["sectionId"] = "745"
        ZpmEventReporter.trackWithParams(
                "shareSuccess", fragment.viewModel.zpmPageId, params)
    }

    /**
     * The message argument is ignored, and the toast text is fixed.
     */
    override fun showShareText(shareInfo: ShareInfoProxy?, message: String?) {
        ToastUtils.makeAppText("分享失败", ToastStyle.quaternaryStyle).show()
    }


    override fun onShareSuccess(shareInfo: ShareInfoProxy?) {
    }

    override fun onShareComplete(shareInfo: ShareInfoProxy?) {
    }
}
