/*
 * Runs follow, unfollow and follow-panel flows against FollowApi, with results delivered through
 * callbacks. The companion's follow and unFollow share RelationshipCallback, which shows a toast
 * on failure and passes only non-null data to the caller. onFollowClick runs a chain in order:
 * throttle, then a follow-detail request, then the follow dialog, and finally the caller's
 * callback. Both dialogs open only over a live FragmentActivity. Otherwise, or when a request
 * fails or returns no data, the flow stops and no caller callback runs. The class holds no state
 * of its own.
 */
package com.ralsavex.zennolio.util

import androidx.fragment.app.FragmentActivity

import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.common.vo.FollowVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

import app.dialog.FollowDialog
import app.network.api.FollowApi
import app.findpeer.span.DialogResultCallback
import app.relation.callback.ToastUtils
import app.base.util.ServiceRegistry
import app.callback2.ZZCallHolder
import app.dialog3.DialogLauncher
import app.dialog.model.DialogArgs
import app.dialog.model.DialogLayoutConfig
import app.relation.callback.FollowDialogCallback
import com.ralsavex.zennolio.common.utils.DebounceThrottleUtils
import com.ralsavex.zennolio.common.vo.RelationshipVo

class FollowUtils {

    companion object {
        @JvmField
        val instance = FollowUtils()

        /**
         * 关注 toUid，成功后把新的关注关系交给 callback
         */
        fun follow(toUid: String?, callback: (RelationshipVo) -> Unit) {
            // The request is enqueued and not awaited, so the callback runs later and only if the
            // response carries data.
            ZZCallHolder.create(FollowApi::class.java)
                .follow(toUid)
                .enqueue(RelationshipCallback(callback))
        }

        /**
         * 取消关注：先弹确认框，确认后（onConfirm）请求取消关注并把新的关注关系交给 callback，取消时回调 onCancel
         */
        fun unFollow(
            toUid: String?,
            nickName: String?,
            callback: (RelationshipVo) -> Unit,
            onConfirm: (() -> Unit)?,
            onCancel: (() -> Unit)?
        ) {
            val appInfo = ServiceRegistry.appInfo
            val activity = appInfo.getCurrentActivity()
            // If there is no usable activity, the method returns silently, so callback, onConfirm
            // and onCancel never run.
            if (activity == null || appInfo.isActivityDead(activity) || activity !is FragmentActivity) {
                return
            }
            val builder = DialogLauncher.create()
            builder.tag = "titleContentLeftAndRightTwoBtnType"
            val params = DialogArgs<Any>()
            // A null nickname is formatted as an empty string rather than the text "null".
            params.content = appInfo.getFormattedString(R.string.follow_unfollow_confirm_content, nickName ?: "")
            // The cancel label comes first and the confirm label second.
            params.buttons = arrayOf(appInfo.getString2(R.string.follow_unfollow_cancel), appInfo.getString2(R.string.follow_unfollow_confirm))
            builder.dialogData = params
            builder.callback = FollowDialogCallback { result ->
                if (result == DialogResult.CONFIRM) {
                    // onConfirm runs before the request is enqueued, so it fires even if the
                    // unfollow later fails.
                    onConfirm?.invoke()
                    ZZCallHolder.create(FollowApi::class.java)
                        .unFollow(toUid)
                        .enqueue(RelationshipCallback(callback))
                } else {
                    onCancel?.invoke()
                }
            }
            builder.show(activity.supportFragmentManager)
        }

        /**
         * This lowercase alias forwards every argument unchanged to unFollow.
         */
        fun unfollow(
            toUid: String?,
            nickName: String?,
            callback: (RelationshipVo) -> Unit,
            onConfirm: (() -> Unit)?,
            onCancel: (() -> Unit)?
        ) = unFollow(toUid, nickName, callback, onConfirm, onCancel)
    }

    /**
     * 确认弹窗的结果
     */
    enum class DialogResult {
        CONFIRM,
        CANCEL
    }

    /**
     * Shared by follow and unFollow, so both report errors and deliver results the same way.
     */
    private class RelationshipCallback(private val callback: (RelationshipVo) -> Unit) : ZZCallback<RelationshipVo>() {

        override fun onError(throwable: Throwable) {
            // Thrown errors carry no message here, so the toast gets null.
            ToastUtils.showToast(null)
        }

        override fun onFail(respCode: Int, errMsg: String?) {
            ToastUtils.showToast(errMsg)
        }

        override fun onSuccess(data: RelationshipVo?) {
            // A successful response with null data is dropped, and the callback is not called.
            data?.let {
                callback.invoke(it)
            }
        }
    }

    /**
     * 关注点击，1s 内防抖
     */
    fun onFollowClick(toUid: String, onFollowClickCallback: (forcePanel: Int, followVo: FollowVo) -> Unit) {
        // The key is constant, so calls for every uid share one 1000 ms window, not one window per
        // uid.
        DebounceThrottleUtils.throttleByKey("onFollowClick", 1000L) {
            // The dialog opens only after the detail request succeeds, and the fetched followVo is
            // handed on together with the panel result.
            getFollowInfo(toUid) { followVo ->
                showFollowDialog(toUid) { forcePanel ->
                    onFollowClickCallback(forcePanel, followVo)
                }
            }
        }
    }

    /**
     * Uses queryFollowDetail, unlike fetchFollowInfo, which uses queryFollowInfo.
     */
    private fun getFollowInfo(toUid: String, callback: (followVo: FollowVo) -> Unit) {
        ZZCallHolder.create(FollowApi::class.java)
            .queryFollowDetail(toUid)
            .enqueue(FollowCallback(callback))
    }

    /**
     * 在栈顶的 FragmentActivity 上弹出关注面板
     */
    private fun showFollowDialog(toUid: String, listener: (forcePanel: Int) -> Unit) {
        val tracker = ServiceRegistry.appInfo
        val activity = tracker.getCurrentActivity()
        // Same live-activity guard as unFollow; when it fails, the listener is never called.
        if (activity != null && !tracker.isActivityDead(activity) && activity is FragmentActivity) {
            val dialogData = FollowDialog.FollowArgs(toUid)
            val builder = DialogLauncher.create()
            builder.tag = "follow"
            val params = DialogArgs<FollowDialog.FollowArgs>()
            params.data = dialogData
            builder.dialogData = params
            val style = DialogLayoutConfig()
            style.cancelable = true
            style.canceledOnTouchOutside = true
            style.fullScreen = false
            style.gravity = 1
            builder.config = style
            // The dialog's result string is parsed as an Int, and non-numeric text becomes 0, so
            // "2" gives 2 and "abc" gives 0.
            builder.callback = DialogResultCallback { listener(it.toIntOrNull() ?: 0) }
            builder.show(activity.supportFragmentManager)
        }
    }

    /**
     * 获取关注信息
     */
    fun fetchFollowInfo(toUid: String, callback: ((followVo: FollowVo) -> Unit)) {
        // No throttle or dialog here; the result goes straight to the callback through
        // FollowCallback.
        ZZCallHolder.create(FollowApi::class.java)
            .queryFollowInfo(toUid)
            .enqueue(FollowCallback { callback(it) })
    }

    /**
     * Mirrors RelationshipCallback for FollowVo: a toast on failure, and success passes only
     * non-null data.
     */
    private class FollowCallback(private val callback: (followVo: FollowVo) -> Unit) : ZZCallback<FollowVo>() {

        override fun onError(throwable: Throwable) {
            ToastUtils.showToast(null)
        }

        override fun onFail(respCode: Int, errMsg: String?) {
            ToastUtils.showToast(errMsg)
        }

        override fun onSuccess(data: FollowVo?) {
            data?.let {
                callback.invoke(it)
            }
        }
    }

}
