/*
 * Handles the publish tap by recording trace events and validating the content. If validation
 * fails, it shows the message as a red toast. Otherwise it launches the post flow in a new
 * IO-dispatched coroutine.
 */
package com.ralsavex.zennolio.business.publish.commodity

import app.toast.ToastStyle
import app.toast.ToastUtils
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PublishClickAction(private val fragment: PublishCommodityFragment):()->Unit {
    override fun invoke() {
        fragment.publishActionDurationTrace()
        fragment.publishActionTrace(0, "发布按钮")
        val checkContent = fragment.checkContent()
        // A true first value means the content is invalid, and second holds the message to show.
        if (checkContent.first) {
            ToastUtils.makeAppText(checkContent.second, ToastStyle.redStyle).show()
            return
        }
        CoroutineScope(SupervisorJob().plus(Dispatchers.IO)).launch {
            fragment.postCommodityAndTrack()
        }
    }
}
