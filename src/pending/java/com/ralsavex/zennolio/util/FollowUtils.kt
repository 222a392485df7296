package com.ralsavex.zennolio.util

import androidx.fragment.app.FragmentActivity

import com.ralsavex.zennolio.common.vo.FollowVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

import base.app.common.dialog.FollowDialog
import base.app.common.network.follow.FollowApi
import base.app.common.util.DialogResultCallback
import base.app.common.util.SimpleCallback
import base.app.common.util.UiUtils
import base.app.platform.lifecycle.activity.ActivityLifecycle
import base.app.platform.lifecycle.activity.ActivityTracker
import base.app.platform.network.service.ServiceFactory
import app.webview.callback.DialogBuilder
import base.app.ui.dialog.config.DialogParams
import base.app.ui.dialog.config.DialogStyle

class FollowUtils {

    companion object {
        @JvmField
        val instance = FollowUtils()
    }

    /**
     * 关注点击，1s 内防抖
     */
    fun onFollowClick(toUid: String, onFollowClickCallback: (forcePanel: Int, followVo: FollowVo) -> Unit) {
        // Repeated clicks within 1000 ms are dropped, so only one detail request and one panel
        // follow.
        UiUtils.throttle({
            // The panel opens only after the follow detail arrives, so the callback always gets
            // both forcePanel and that FollowVo.
            getFollowInfo(toUid) { followVo ->
                showFollowDialog(toUid) { forcePanel ->
                    onFollowClickCallback(forcePanel, followVo)
                }
            }
        }, 1000L, true)
    }

    private fun getFollowInfo(toUid: String, callback: (followVo: FollowVo) -> Unit) {
        ServiceFactory.instance.create(FollowApi::class.java)
            .queryFollowDetail(toUid)
            .send(SimpleCallback(callback))
    }

    /**
     * 在栈顶的 FragmentActivity 上弹出关注面板
     */
    private fun showFollowDialog(toUid: String, listener: (forcePanel: Int) -> Unit) {
        val tracker = ActivityLifecycle.tracker as ActivityTracker
        val activity = tracker.getTopActivity()
        // With no live FragmentActivity on top, no dialog is shown and the click callback is never
        // invoked.
        if (activity != null && !tracker.isActivityFinished(activity) && activity is FragmentActivity) {
            val dialogData = FollowDialog.Params(toUid)
            val builder = DialogBuilder.create()
            builder.dialogType = "follow"
            val params = DialogParams<FollowDialog.Params>()
            params.data = dialogData
            builder.params = params
            val style = DialogStyle()
            style.cancelable = true
            style.cancelOnTouchOutside = true
            style.fullScreen = false
            style.gravity = 1
            builder.style = style
            builder.callback = DialogResultCallback(listener)
            builder.show(activity.supportFragmentManager)
        }
    }

    /**
     * 获取关注信息
     */
    fun fetchFollowInfo(toUid: String, callback: ((followVo: FollowVo) -> Unit)) {
        ServiceFactory.instance.create(FollowApi::class.java)
            .queryFollowInfo(toUid)
            .send(FollowCallback { callback(it) })
    }

    private class FollowCallback(private val callback: (followVo: FollowVo) -> Unit) : ZZCallback<FollowVo>() {

        /**
         * Errors and failures only show a message; the caller's callback is not invoked.
         */
        override fun onError(throwable: Throwable) {
            UiUtils.showError(null)
        }

        override fun onFail(respCode: Int, errMsg: String?) {
            UiUtils.showError(errMsg)
        }

        override fun onSuccess(data: FollowVo?) {
            // A success with null data is ignored, so the callback only ever receives a non-null
            // FollowVo.
            data?.let {
                callback.invoke(it)
            }
        }
    }

}
