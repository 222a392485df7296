/*
 * Shows one permission, or a group of permissions, with the usage scenes that rely on it, and lets
 * the user open system settings to change it. onCreate reads the permissions from the launching
 * intent and fills the header from the first entry. It then groups each permission's known scenes
 * by scene id and hands the groups to PermissionSceneAdapter. refreshUI recomputes the header
 * status and the adapter's switchEnable from the live grant state on every onResume, and also from
 * an AppOps callback for the overlay permission on Android 8.0/8.1. Each method first asks
 * PatchProxy whether to handle the call and returns early if it does.
 */
package com.ralsavex.module.privacy.permission.page

import android.Manifest
import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.module.privacy.permission.PermissionDetail
import com.ralsavex.module.privacy.permission.UsageScene
import com.ralsavex.module.privacy.permission.ZZPrivacyUsageScene
import com.ralsavex.module.privacy.permission.common.PermissionEventBus

import app.permission.request.LayoutIds
import app.permission.request.PermissionManager
import app.permission.request.ViewIds
import app.privacy.permission.event.PrivacyAction
import app.permission.request.PermissionInfo2
import app.privacy.permission.event.StatusBarHelper2

import kotlin.LazyThreadSafetyMode

@NBSInstrumented
class PermissionSceneManagerActivity : FragmentActivity() {
    /**
     * Set in onCreate and never empty once onCreate gets past its checks; onCreate finishes the
     * activity instead of going on with an empty list.
     */
    private var permissions: List<PermissionDetail>? = null
    /**
     * Created in onCreate after the scene groups are built; refreshUI reaches it only through safe
     * calls, so a null adapter is skipped.
     */
    private var adapter: PermissionSceneAdapter? = null

    /**
     * Decided from the first permission only, so a list that starts with SYSTEM_ALERT_WINDOW is
     * treated wholly as the overlay case, both for the settings button and for AppOps watching.
     */
    private var isOverlaysPermission = false
    /**
     * Non-null only after startWatchingAppOps has looked up the service; onDestroy uses it to
     * unregister the watcher.
     */
    private var appOpsMgr: AppOpsManager? = null
    /**
     * Lazy without locking because it is only touched from onCreate and onDestroy on the main
     * thread; the lazy also guarantees that the same instance goes to startWatchingMode and
     * stopWatchingMode.
     */
    private val onOpChangedListener by lazy(LazyThreadSafetyMode.NONE) {
        AppOpsManager.OnOpChangedListener { op, packageName ->
            if (PatchProxy.proxy(arrayOf<Any?>(this, op, packageName), null, changeQuickRedirect, true, 22961, arrayOf<Class<*>>(PermissionSceneManagerActivity::class.java, String::class.java, String::class.java), Void.TYPE).isSupported) {
                return@OnOpChangedListener
            }
            // The AppOps callback is not guaranteed to run on the main thread, and refreshUI
            // touches views, so the refresh is posted to the UI thread.
            runOnUiThread {
                if (PatchProxy.proxy(arrayOf<Any?>(this), null, changeQuickRedirect, true, 22960, arrayOf<Class<*>>(PermissionSceneManagerActivity::class.java), Void.TYPE).isSupported) {
                    return@runOnUiThread
                }
                refreshUI()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshUI() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 22954, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        // The header counts as enabled when at least one permission is granted. For example, with
        // CAMERA and RECORD_AUDIO and only CAMERA granted, it shows 已开启 and the row switches are
        // enabled. A null list compares false against true and takes the else branch.
        if (permissions?.any { PermissionManager.checkSystemPermission(this, it.permission) } == true) {
            findViewById<TextView>(ViewIds.permission_status).apply {
                text = "已开启"
                setTextColor(Color.parseColor("#FF999999"))
            }
            adapter?.switchEnable = true
        } else {
            findViewById<TextView>(ViewIds.permission_status).apply {
                text = "去设置"
                setTextColor(Color.parseColor("#FF4A90E2"))
            }
            adapter?.switchEnable = false
        }
        // A full rebind is needed because switchEnable affects every row, not a single item.
        adapter?.notifyDataSetChanged()
    }

    @SuppressLint("InlinedApi")
    private fun startWatchingAppOps() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 22953, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        // Overlay permission changes are only watched on Android 8.0 and 8.1
        if (!isOverlaysPermission || !(android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)) {
            return
        }
        // Failures in looking up the service or registering the watcher are swallowed, so the page
        // works without live updates and still refreshes in onResume.
        runCatching {
            appOpsMgr =
                applicationContext!!.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager
            appOpsMgr?.startWatchingMode(
                AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                null,
                onOpChangedListener
            )
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Every exit from onCreate calls activityCreateEndIns, which keeps the begin and end
        // instrumentation calls paired.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 22952, arrayOf(Bundle::class.java), Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return
        }
        super.onCreate(savedInstanceState)

        StatusBarHelper2.setTransparentStatusBar(window)
        // Array items that are not PermissionDetail are dropped rather than causing a cast
        // failure.
        permissions = intent?.extras?.getParcelableArray("permissions")?.let {
            it.mapNotNull { item ->
                when (item) {
                    is PermissionDetail -> item
                    else -> null
                }
            }
        }

        // Falls back to the single "permission" extra when the array is missing or held no valid
        // items; if that extra is also missing, the result is an empty list.
        if (permissions == null || permissions!!.isEmpty()) {
            permissions = listOf(intent?.extras?.getParcelable<PermissionDetail>("permission"))
                .mapNotNull { it }
        }

        // With nothing to show, the page closes before any layout is inflated.
        if (permissions.isNullOrEmpty()) {
            finish()
            NBSAppInstrumentation.activityCreateEndIns();
            return
        }

        isOverlaysPermission =
            permissions!!.first().permission == Manifest.permission.SYSTEM_ALERT_WINDOW
        setContentView(LayoutIds.privacy_activity_permission_scene_manager)

        findViewById<View>(ViewIds.title_bar_back).setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            if (PatchProxy.proxy(arrayOf<Any?>(this, view), null, changeQuickRedirect, true, 22957, arrayOf<Class<*>>(PermissionSceneManagerActivity::class.java, View::class.java), Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            AutoTrackClick.autoTrackOnClick(view)
            finish()
            NBSActionInstrumentation.onClickEventExit()
        }

        findViewById<TextView>(ViewIds.title_bar_title).text = "场景权限"

        // The header describes only the first permission, even when several were passed.
        findViewById<TextView>(ViewIds.permission_name).text =
            permissions!!.first().settingDesc
        findViewById<TextView>(ViewIds.permission_description).text =
            permissions!!.first().description

        findViewById<View>(ViewIds.permission_detail_container).setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            if (PatchProxy.proxy(arrayOf<Any?>(this, view), null, changeQuickRedirect, true, 22958, arrayOf<Class<*>>(PermissionSceneManagerActivity::class.java, View::class.java), Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            AutoTrackClick.autoTrackOnClick(view)
            // The analytics event is sent before navigating away and carries the whole permission
            // list.
            PermissionEventBus.dispatch(
                PrivacyAction.PermissionListAction(
                    "scene_permission_page_click_settings",
                    permissions!!
                )
            )
            // Overlay access has its own system screen; other permissions go to the app's settings
            // page.
            if (isOverlaysPermission) {
                PermissionManager.launchDrawOverlaysManager(this)
            } else {
                PermissionManager.launchAppSettings(this)
            }
            NBSActionInstrumentation.onClickEventExit()
        }

        // Group the usable scenes of all permissions by scene id
        val scenePermissions = mutableMapOf<String, MutableList<Triple<UsageScene, PermissionInfo2, Boolean>>>()
        permissions!!.forEach {
            // PatchProxy may supply the scene array itself; otherwise the scenes come from
            // ZZPrivacyUsageScene's map for this permission.
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(it.permission), ZZPrivacyUsageScene, ZZPrivacyUsageScene.changeQuickRedirect, false, 22802, arrayOf<Class<*>>(String::class.java), Array<Any>::class.java)
            val result = if (proxyResult.isSupported) {
                @Suppress("UNCHECKED_CAST")
                proxyResult.result as Array<Triple<UsageScene, PermissionInfo2, Boolean>>
            } else {
                // Drops scenes whose id or name equals UsageScene.UNKNOWN's or is empty; a
                // permission with no entry in the map contributes nothing.
                ZZPrivacyUsageScene.getPermissionScenes()[it.permission]?.values?.filter { triple ->
                    triple.first.sceneId != UsageScene.UNKNOWN.sceneId && triple.first.name != UsageScene.UNKNOWN.name && triple.first.sceneId.isNotEmpty() && triple.first.name.isNotEmpty()
                }?.toTypedArray() ?: emptyArray()
            }

            // mutableMapOf keeps insertion order, so rows appear in the order their scene ids are
            // first seen. A scene shared by several permissions becomes one row: scene id s1 under
            // both CAMERA and RECORD_AUDIO gives one group holding two triples.
            result.forEach { part ->
                scenePermissions.getOrPut(
                    key = part.first.sceneId,
                    defaultValue = { mutableListOf() }
                ).add(part)
            }
        }

        adapter = PermissionSceneAdapter(this, scenePermissions.values.toTypedArray())

        findViewById<RecyclerView>(ViewIds.permission_scene_list).also { rv ->
            rv.layoutManager = LinearLayoutManager(this)
            rv.adapter = adapter
        }

        // Registered after the adapter exists, so a callback's refreshUI has rows to update.
        startWatchingAppOps()
        PermissionEventBus.dispatch(PrivacyAction.EmptyAction("scene_permission_page_launch"))

        NBSAppInstrumentation.activityCreateEndIns();
    }

    public override fun onDestroy() {
        // Unregisters the AppOps watcher so that the listener, which captures this activity, stops
        // receiving callbacks after destruction.
        if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 22956, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            super.onDestroy()
            appOpsMgr?.stopWatchingMode(onOpChangedListener)
        }
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 22955, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return
        }
        super.onResume()
        // Refreshing on resume picks up changes the user made in the settings screen this page
        // sent them to.
        refreshUI()
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Reports the event to the gesture instrumentation before normal dispatch; the return value is
     * left unchanged.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    companion object {
        /**
         * Static field that the PatchProxy checks in this class pass as their redirect target.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
