/*
 * Share callback for sharing the poster image from the more dialog. When a share is cancelled, it
 * reports a tracking event under the fragment's page id.
 */
package com.ralsavex.uilib.moredialog

import app.share.page.PageShareHandler
import app.zpm.track.ZpmEventReporter
import com.ralsavex.base.share.proxy.ShareInfoProxy

class MoreDialogImageShareListener(private val fragment: MoreDialogFragment) : PageShareHandler() {

    override fun onShareCancel(shareInfo: ShareInfoProxy?) {
        // These parameters tag the event as an image share in section 747.
        val params : MutableMap<String, Any> = mutableMapOf()
        params["sortName"] = "分享海报"
        params["shareType"] = "image"
        params["sectionId"] = "747"
        ZpmEventReporter.trackWithParams(
                "shareSuccess", fragment.viewModel.zpmPageId, params)
    }

}
