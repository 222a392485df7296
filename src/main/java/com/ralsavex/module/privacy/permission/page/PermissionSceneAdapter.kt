/*
 * Backs a list in which each row is one usage scene. A row holds triples of scene, permission info
 * and enabled flag. Toggling a row's switch writes the new flag into every triple of that row and
 * persists each through ZZPrivacyUsageScene. It then dispatches one event for the row. While
 * switchEnable is false, the intercept lambda shows a toast naming the needed system permission
 * and returns true. Both lambdas are created lazily and shared by every view holder.
 */
package com.ralsavex.module.privacy.permission.page

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.module.privacy.permission.UsageScene
import com.ralsavex.module.privacy.permission.ZZPrivacyUsageScene
import com.ralsavex.module.privacy.permission.common.PermissionEventBus
import app.permission.request.LayoutIds
import app.permission.request.PermissionInfo2
import app.privacy.permission.event.PrivacyAction

@NBSInstrumented
internal class PermissionSceneAdapter(
    val context: Context,
    val scenes: Array<MutableList<Triple<UsageScene, PermissionInfo2, Boolean>>>
) : RecyclerView.Adapter<PermissionSceneViewHolder>() {
    /**
     * Starts false, and nothing in this adapter sets it true.
     */
    var switchEnable = false
    private val onCheckedChangeListener by lazy {
        { position: Int, checked: Boolean ->
            val list = scenes[position]
            // Triple is immutable, so each entry is replaced by a copy with the new flag. For
            // example, a two-entry row switched on gives two true triples and two
            // insertOrUpdateScene calls.
            list.forEachIndexed { index, triple ->
                list[index] = triple.copy(third = checked)
                ZZPrivacyUsageScene.insertOrUpdateScene(
                    triple.first, triple.second, checked
                )
            }
            // Read after the loop, so its third is already the new checked value.
            val triple = list.first()
            PermissionEventBus.dispatch(
                PrivacyAction.UsageSceneAction(
                    "scene_permission_page_switch_changed",
                    Triple(
                        triple.first,
                        list.map { it.second },
                        triple.third
                    )
                )
            )
            // Makes the lambda's result Unit rather than the dispatch call's value.
            Unit
        }
    }
    private val onInterceptListener by lazy {
        { position: Int ->
            if (!switchEnable) {
                val detail = scenes[position].first().second.buildDetail()
                Toast.makeText(
                    context,
                    "请先点击上方的“去设置”，打开${detail.name}的系统权限",
                    Toast.LENGTH_SHORT
                ).show()
            }
            // True exactly when switching is disabled, that is, when the toast was shown.
            !switchEnable
        }
    }

    override fun getItemCount() = scenes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PermissionSceneViewHolder(
            LayoutInflater.from(parent.context).inflate(
                LayoutIds.privacy_adapter_permission_scene_item, parent, false
            ), onCheckedChangeListener, onInterceptListener
        )

    override fun onBindViewHolder(holder: PermissionSceneViewHolder, position: Int) {
        // The divider is hidden only above the first row.
        holder.line?.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        holder.name?.text = scenes[position].first().first.name
        holder.description?.text = scenes[position].first().second.description
        // The switch shows on if any entry is enabled, so flags [true, false] display as on.
        holder.switch?.setChecked(scenes[position].any { it.third })
    }

}
