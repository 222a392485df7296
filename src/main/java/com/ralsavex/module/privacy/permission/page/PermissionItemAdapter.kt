/*
 * Shows permission groups in a RecyclerView, one row per group, built once by PermissionManager
 * from ZZPrivacyUsageScene's detail map. The enableScenePermission flag picks the row layout and
 * is passed to PermissionItemViewHolder, where it decides whether a status view is looked up. Only
 * without scene mode does binding check system grants. Taps come back from the holder as a
 * position, which the adapter maps to that position's group for the caller's listener.
 */
package com.ralsavex.module.privacy.permission.page

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.module.privacy.permission.PermissionDetail
import com.ralsavex.module.privacy.permission.ZZPrivacyUsageScene
import app.permission.request.LayoutIds
import app.permission.request.PermissionManager

@NBSInstrumented
class PermissionItemAdapter(
    private val context: Context,
    private val enableScenePermission: Boolean,
    onItemClickListener: (Int, List<PermissionDetail>) -> Unit
) : RecyclerView.Adapter<PermissionItemViewHolder>() {
    // One row per group of permission details
    private val permissions: Array<out List<PermissionDetail>> by lazy {
        // The lazy grouping runs once, so the row count and groups stay the same for the adapter's
        // lifetime, while grant status is re-checked on every bind.
        PermissionManager.groupPermissionDetails(ZZPrivacyUsageScene.permissionDetailMap().values.toTypedArray())
    }

    /**
     * Wraps the two-argument listener so the holder only passes a position; the group is looked up
     * when the tap happens.
     */
    private val onItemClick: (Int) -> Unit by lazy {
        { position ->
            onItemClickListener(position, permissions[position])
        }
    }

    override fun getItemCount() = permissions.size

    override fun onBindViewHolder(holder: PermissionItemViewHolder, position: Int) {
        NBSActionInstrumentation.setRowTagForList(holder, position)
        holder.line?.let {
            // Row 0 hides its line view and every later row shows it.
            it.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        }
        holder.name?.let {
            // The group's name and description come from its first detail, so each group must be
            // non-empty or first() throws.
            it.text = permissions[position].first().settingDesc
        }

        holder.description?.let {
            it.text = permissions[position].first().description
        }

        val status = holder.status
        // Status is null in scene mode because the holder never looks it up, so this block runs
        // only for the layout without scenes.
        if (!enableScenePermission && status != null) {
            // A group counts as enabled when any one of its permissions is granted: a group of two
            // with one granted gets the grey enabled label.
            val enable = permissions[position].any {
                PermissionManager.checkSystemPermission(
                    context,
                    it.permission
                )
            }
            if (enable) {
                status.text = "已开启"
                status.setTextColor(Color.parseColor("#FF999999"))
            } else {
                status.text = "去设置"
                status.setTextColor(Color.parseColor("#FF4A90E2"))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionItemViewHolder {
        // The layout must match the flag given to the holder, since the holder skips the status
        // lookup when scene mode is on.
        return PermissionItemViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(
                    if (enableScenePermission) LayoutIds.privacy_adapter_permission_item else LayoutIds.privacy_adapter_permission_item_without_scene,
                    parent,
                    false
                ), onItemClick, enableScenePermission
        )
    }
}
