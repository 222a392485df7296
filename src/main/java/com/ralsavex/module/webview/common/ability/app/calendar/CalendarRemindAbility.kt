/*
 * Exposes two web-callable abilities that add or delete a calendar reminder once calendar read and
 * write permissions are requested. saveCalendarRemind validates the request's times and reminder
 * offset and fails early through onAddEventFailure. When every check passes, it hands all values
 * to SaveCalendarRemindCallback as the permission result handler. deleteCalendarRemind only checks
 * for a host activity before handing off to DeleteCalendarRemindCallback. requestPermission builds
 * the usage scene and permission list and wraps the handler in PermissionResultCallback, while the
 * outcome helpers complete the JS callback with code 0 or -1 and report an event.
 */
package com.ralsavex.module.webview.common.ability.app.calendar

import android.Manifest
import android.text.format.DateUtils
import androidx.fragment.app.FragmentActivity
import com.ralsavex.module.privacy.permission.RequestParams
import com.ralsavex.module.privacy.permission.UsageScene
import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import i.trace.core.EventReporter
import webcontainer.ability.PlainLegacyAbility
import webcontainer.ability.WebContainerBridge
import jsbridge.ability.JsCallbackResponder
import app.permission.request.PermissionInfo2
import app.permission.request.PermissionManager
import app.privacy.permission.event.ResultCallback

@AbilityGroupForWeb
class CalendarRemindAbility : WebContainerBridge() {

    /**
     * 保存日历提醒
     */
    @AbilityMethodForWeb(param = AddEventParam::class)
    fun saveCalendarRemind(req: PlainLegacyAbility<AddEventParam>) {
        // A null host activity fails the call before any validation, because the permission
        // request needs a FragmentActivity.
        val activity = hostActivity
        if (activity == null) {
            onAddEventFailure(req, "宿主Activity为空")
            return
        }
        // Required fields are read directly. Below, a missing endTime becomes startTime plus
        // 300,000 ms (5 minutes), so a start of 1,000,000 gives an end of 1,300,000, and a missing
        // remindTime becomes 0.
        val title = req.param.title
        val noteUrl = req.param.noteUrl
        val startTime = req.param.startTime
        // 结束时间没传默认 5分钟
        val endTime = req.param.endTime ?: (startTime + DateUtils.MINUTE_IN_MILLIS * 5)
        // 提醒时间(分钟数)，没传默认 0
        val remindTime = req.param.remindTime ?: 0

        // 不允许开始时间小于当前系统时间
        if (startTime < System.currentTimeMillis()) {
            // Times are epoch milliseconds, so a start even one millisecond before now is refused.
            onAddEventFailure(req, "开始时间小于当前系统时间")
            return
        }

        // 不允许结束时间小于开始时间
        if (endTime < startTime) {
            // Only an end strictly before the start fails, so an end equal to the start passes.
            onAddEventFailure(req, "结束时间小于开始时间")
            return
        }

        // 提醒时间只能大于等于0
        if (remindTime < 0) {
            onAddEventFailure(req, "提醒时间格式非法")
            return
        }

        // 提醒时间不能过长，最大4周：DateUtils.WEEK_IN_MILLIS * 4
        if (remindTime > (DateUtils.WEEK_IN_MILLIS * 4 / DateUtils.MINUTE_IN_MILLIS).toInt()) {
            // The limit is 2,419,200,000 ms divided by 60,000 ms, which is 40,320 minutes. A
            // remindTime of exactly 40,320 is still accepted.
            onAddEventFailure(req, "提醒时间过长，超过了4周")
            return
        }

        // 请求授权
        requestPermission(
            activity, req.param.authScene, req.param.authSceneName, req.param.authAlertContent,
            SaveCalendarRemindCallback(
                title, noteUrl, startTime, endTime, remindTime, activity, this, req
            )
        )
    }

    /**
     * 删除日历提醒
     */
    @AbilityMethodForWeb(param = DelEventParam::class)
    fun deleteCalendarRemind(req: PlainLegacyAbility<DelEventParam>) {
        // Deletion does no field checks of its own before asking for permission, and calendarId is
        // read later by the callback.
        val activity = hostActivity
        if (activity == null) {
            onDelEventFailure(req, "宿主Activity为空")
            return
        }

        // 请求授权
        requestPermission(
            activity, req.param.authScene, req.param.authSceneName, req.param.authAlertContent,
            DeleteCalendarRemindCallback(activity, req, this)
        )
    }

    /**
     * 添加日历失败
     */
    internal fun onAddEventFailure(
        req: JsCallbackResponder<AddEventParam>,
        msg: String
    ) {
        // Failures answer the web page with code -1 and the reason text, then report the failure
        // event.
        req.completeWithMessage(-1, msg)
        EventReporter.report(
            WebContainer.application, PAGE_M, WRITE_REMINDER_FAIL
        )
    }

    /**
     * 添加日历成功
     */
    internal fun onAddEventSuccess(
        req: JsCallbackResponder<AddEventParam>,
        newEventId: String
    ) {
        // The new event id goes back under the key calendarId, the same field name that
        // DelEventParam takes for deletion.
        req.completeWithParamMap(0, "日历提醒添加成功", mapOf("calendarId" to newEventId))
        // 日历提醒成功
        EventReporter.report(
            WebContainer.application, PAGE_M, WRITE_REMINDER_SUCCESS
        )
    }

    /**
     * 删除日历失败
     */
    internal fun onDelEventFailure(
        req: JsCallbackResponder<DelEventParam>,
        msg: String
    ) {
        // This mirrors onAddEventFailure, but it reports the delete-failure event.
        req.completeWithMessage(-1, msg)
        EventReporter.report(
            WebContainer.application, PAGE_M, DELETE_REMINDER_FAIL
        )
    }

    /**
     * Both add and delete use this helper, so both ask for read and write calendar access, each
     * with the same description.
     */
    private fun requestPermission(
        activity: FragmentActivity,
        authScene: String?,
        authSceneName: String?,
        authAlertContent: String?,
        onResult: (isGranted: Boolean) -> Unit
    ) {
        // 添加事件 需要申请 日历读写权限
        val usageScene =
            if (!authScene.isNullOrEmpty() && !authSceneName.isNullOrEmpty()) UsageScene(
                authScene, authSceneName
            ) else UsageScene.UNKNOWN
        // Only a null value falls back to the default text, so an empty string is shown as is.
        val authContentDesc = authAlertContent ?: DEFAULT_PERMISSION_DESCRIPTION
        val requestParams = RequestParams.create()
            .setUsageScene(usageScene)
            .addPermission(PermissionInfo2(Manifest.permission.READ_CALENDAR, authContentDesc))
            .addPermission(PermissionInfo2(Manifest.permission.WRITE_CALENDAR, authContentDesc))

        // The caller's onResult is reached only through PermissionResultCallback, which receives
        // the grant flag.
        PermissionManager
            .requestPermission(
                activity, requestParams, PermissionResultCallback((onResult))
            )
    }

    /**
     * These are the web-side parameters for deletion; calendarId is the id returned by
     * onAddEventSuccess.
     */
    data class DelEventParam(
        /**
         * 权限场景值
         */
        val authScene: String?,
        /**
         * 权限场景名称
         */
        val authSceneName: String?,
        /**
         * 申请权限提示语
         */
        val authAlertContent: String?,
        /**
         * 日历提醒 ID
         */
        @AbilityRequiredFiled
        val calendarId: String
    ) : InvokeParam()

    /**
     * startTime and endTime are in epoch milliseconds, and remindTime is in minutes before the
     * start.
     */
    data class AddEventParam(
        val authScene: String?,
        val authSceneName: String?,
        val authAlertContent: String?,
        /**
         * 事件标题
         */
        @AbilityRequiredFiled
        val title: String,
        /**
         * 开始时间
         */
        @AbilityRequiredFiled
        val startTime: Long,
        /**
         * 结束时间
         */
        val endTime: Long?,
        /**
         * 备注，可选
         */
        val noteUrl: String?,
        /**
         * 提醒时间(相对开始时间的分钟数）
         */
        val remindTime: Int?
    ) : InvokeParam()

    companion object {
        /**
         * This page key is passed with every reported reminder event.
         */
        private const val PAGE_M = "ZHUANZHUANM"
        private const val WRITE_REMINDER_SUCCESS = "writeReminderSuccess"
        private const val WRITE_REMINDER_FAIL = "writeReminderFail"
        private const val DELETE_REMINDER_SUCCESS = "deleteReminderSuccess"
        private const val DELETE_REMINDER_FAIL = "deleteReminderFail"
        private const val DEFAULT_PERMISSION_DESCRIPTION =
            "我们需要您的“日历”权限，以便为您提供已参与的抢购重要时间及事项提醒"
    }

    /**
     * Adapts the Kotlin lambda to ResultCallback and passes the Boolean result through unchanged.
     */
    class PermissionResultCallback(private val onResult: (isGranted: Boolean) -> Unit) :
        ResultCallback<Boolean> {
        override fun onResult(result: Boolean) {
            this.onResult.invoke(result)
        }
    }
}
