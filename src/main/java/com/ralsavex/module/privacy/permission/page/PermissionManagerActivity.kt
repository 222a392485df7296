/*
 * Shows the app's system-permission list and decides where a tapped row leads. The mode flag is
 * read once and given to PermissionItemAdapter. When the flag is set, a tap opens the
 * scene-permission screen for all permissions in the tapped group. When it is not set, a tap opens
 * the overlay screen or the app settings page. Each tap and the page launch are reported through
 * PermissionEventBus. onResume rebinds the list so that changes made on those screens show.
 */
package com.ralsavex.module.privacy.permission.page

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.module.privacy.permission.common.PermissionEventBus
import app.permission.request.LayoutIds
import app.permission.request.PermissionManager
import app.permission.request.ViewIds
import app.privacy.permission.event.PrivacyAction
import app.privacy.permission.event.StatusBarHelper2

/**
 *  权限管理界面
 */
@NBSInstrumented
class PermissionManagerActivity : FragmentActivity() {
    /**
     * Read once when the activity is constructed. It sets both the adapter's mode and which branch
     * the click lambda takes.
     */
    private val enableScenePermission = PermissionManager.checkEnabled
    private var adapter: PermissionItemAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper2.setTransparentStatusBar(window)
        setContentView(LayoutIds.privacy_activity_permission_manager)
        findViewById<View>(ViewIds.title_bar_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(ViewIds.title_bar_title).text = "系统权限"

        // The second lambda argument is a group of permission entries. It is mapped and read with
        // first(), so it must not be empty.
        adapter = PermissionItemAdapter(this, enableScenePermission) { _, permission ->
            if (enableScenePermission) {// 使用场景权限管理
                // The spread operator passes every permission string of the group as separate
                // vararg arguments.
                PermissionManager.jumpScenePermissionActivity(this, *permission.map { it.permission }
                    .toTypedArray())
                PermissionEventBus.dispatch(
                    PrivacyAction.PermissionListAction(
                        "system_permission_page_click_item",
                        permission
                    )
                )
            } else {// 使用系统权限管理
                PermissionEventBus.dispatch(
                    PrivacyAction.PermissionListAction(
                        "scene_permission_page_click_settings",
                        permission
                    )
                )
                // Only the group's first entry picks the target. SYSTEM_ALERT_WINDOW goes to the
                // overlay manager, and anything else goes to the app settings page.
                when (permission.first().permission) {
                    Manifest.permission.SYSTEM_ALERT_WINDOW -> {
                        PermissionManager.launchDrawOverlaysManager(this)
                    }
                    else -> {
                        PermissionManager.launchAppSettings(this)
                    }
                }
            }
        }

        // Inside run, a bare adapter means the RecyclerView's property, so the activity's field
        // needs the qualified this.
        findViewById<RecyclerView>(ViewIds.permission_list).run {
            layoutManager = LinearLayoutManager(this@PermissionManagerActivity)
            adapter = this@PermissionManagerActivity.adapter
        }
        PermissionEventBus.dispatch(
            PrivacyAction.EmptyAction("system_permission_page_launch")
        )
    }

    override fun onResume() {
        super.onResume()
        // Grants may have changed on the screens opened above, so every row is rebound on return.
        adapter?.notifyDataSetChanged()
    }
}
