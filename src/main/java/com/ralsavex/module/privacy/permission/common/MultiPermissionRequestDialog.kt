/*
 * Builds a permission-request dialog from the DialogParams payload: title and message, one row
 * with name, description and switch per permission group, a suffix line and two buttons. Either
 * button copies the switch states into the payload's permissionStates, runs the matching callback,
 * then dismisses.
 */
package com.ralsavex.module.privacy.permission.common

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.permission.request.LayoutIds
import app.permission.request.PermissionManager
import app.permission.request.PermissionRegistry
import app.permission.request.ViewIds
import app.privacy.permission.event.DialogParams
import app.privacy.permission.event.PermissionState
import com.ralsavex.module.privacy.permission.PermissionDetail

class MultiPermissionRequestDialog : BaseDialogFragment<PermissionState>() {

    companion object {

        fun create(dialogParam: DialogParams<PermissionState>): MultiPermissionRequestDialog {
            return MultiPermissionRequestDialog().apply {
                this.dialogParam = dialogParam
            }
        }
    }

    /**
     * Keyed by the whole group list, so one switch stands for every permission in that group.
     */
    val permissionSwitches = mutableMapOf<List<PermissionDetail>, PrivacySwitchView>()

    private fun syncPermissionStatus() {
        val state = dialogParam.data
        permissionSwitches.entries.forEach { entry ->
            val checked = entry.value.isChecked
            // Every permission in a group gets its group's switch value; a later group sharing a
            // permission overwrites an earlier one.
            entry.key.forEach {
                state!!.permissionStates[it.permission] = checked
            }
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.privacy_dialog_request_scene_permission, container, false)
        val state = dialogParam.data

        // 说明
        val titleView = view.findViewById<TextView>(ViewIds.privacy_dialog_title_text)
        titleView.text = dialogParam.title
        val contentText = view.findViewById<TextView>(ViewIds.privacy_dialog_content_text)
        contentText.text = dialogParam.message

        // 权限列表
        val contentList = view.findViewById<LinearLayout>(ViewIds.privacy_dialog_content_list)
        // Only the first detail of each group supplies the row's texts; an empty group yields no
        // row and no switch.
        PermissionManager.groupPermissionDetails(state?.details).forEachIndexed { index, list ->
            list.firstOrNull()?.also { detail ->
                val permInfo = PermissionRegistry.findPermission(detail.permission)
                var name: String?
                val description: String?
                if (PermissionManager.checkEnabled) {
                    name = detail.name
                    description = detail.description
                } else if (permInfo == null) {
                    name = ""
                    description = ""
                } else {
                    name = permInfo.permissionName
                    description = permInfo.description
                }

                val permView = inflater.inflate(LayoutIds.privacy_view_request_scene_permission_item, null)
                val nameView = permView.findViewById<TextView>(ViewIds.permission_name)
                // An empty or null name from any branch above falls back to the label
                // PermissionManager derives for the permission.
                if (name.isNullOrEmpty()) {
                    name = PermissionManager.getPermissionLabel(nameView.context, detail.permission)
                }
                nameView.text = name

                val params = nameView.layoutParams as ConstraintLayout.LayoutParams
                // Rows after the first get an 8 dp top margin in pixels, e.g. density 2.75 gives
                // 22 px; the first row gets none.
                params.topMargin = if (index > 0) {
                    (nameView.resources.displayMetrics.density * 8).toInt()
                } else 0

                permView.findViewById<TextView>(ViewIds.permission_description).text = description
                permView.findViewById<View>(ViewIds.permission_line).isVisible = index > 0
                val switch = permView.findViewById<PrivacySwitchView>(ViewIds.permission_switch)
                // Switches start checked; when showRationale is false they stay hidden but
                // checked, so syncing records true for every group.
                switch.isChecked = true
                switch.isVisible = state!!.showRationale
                permissionSwitches[list] = switch

                contentList.addView(permView)
            }
        }

        val contentSuffixText = view.findViewById<TextView>(ViewIds.privacy_dialog_content_text_suffix)
        contentSuffixText.text = state?.currentPermission
        contentSuffixText.isVisible = !TextUtils.isEmpty(state?.currentPermission)

        view.findViewById<TextView>(ViewIds.privacy_dialog_operate_one_btn).apply {
            // The permissions list supplies the button labels: index 0 labels the positive button,
            // index 1 the negative one.
            this.text = dialogParam.permissions?.get(0)
            this.setOnClickListener {
                try {
                    // Syncing runs first so the callback already sees the user's choices in
                    // permissionStates.
                    syncPermissionStatus()
                    dialogParam.onPositive?.invoke()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                // Dismissal sits outside the try, so the dialog closes even when syncing or the
                // callback throws; the error is only printed.
                dialogParam.run { dismissAllowingStateLoss() }
            }
        }
        view.findViewById<TextView>(ViewIds.privacy_dialog_operate_two_btn).apply {
            this.text = dialogParam.permissions?.get(1)
            this.setOnClickListener {
                try {
                    syncPermissionStatus()
                    dialogParam.onNegative?.invoke()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                dialogParam.run { dismissAllowingStateLoss() }
            }
        }
        return view
    }
}
