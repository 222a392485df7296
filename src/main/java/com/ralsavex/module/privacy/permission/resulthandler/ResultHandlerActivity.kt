/*
 * Runs a per-scene permission flow for the permission details passed in the launching intent.
 * First it asks the system for any runtime permissions not yet granted, showing an inline list of
 * them after a short delay. It records the results per scene, then asks for scene-level consent
 * for permissions the system has granted. Next comes an optional rationale dialog that leads to
 * settings, then an optional location-service dialog, and finally RequestPermissionForSceneAction.
 * Each stage passes a continuation block to the next, and callbacks stored in fields resume the
 * chain when the user returns from a settings screen.
 */
package com.ralsavex.module.privacy.permission.resulthandler

import android.Manifest
import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity

import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.module.privacy.permission.PermissionDetail
import com.ralsavex.module.privacy.permission.UsageScene
import com.ralsavex.module.privacy.permission.ZZPrivacyUsageScene
import com.ralsavex.module.privacy.permission.common.MultiPermissionRequestDialog

import app.permission.request.PermissionManager
import app.permission.request.PermissionRegistry
import app.privacy.module.permission.core.R
import app.privacy.permission.event.DialogParams
import app.privacy.permission.event.PermissionState
import app.privacy.permission.event.StatusBarHelper2
import privacy.log.PrivacyLogger

@NBSInstrumented
internal class ResultHandlerActivity : FragmentActivity() {
    companion object {
        /**
         * Shared logger and request codes. The delay is how long the inline prompt stays hidden,
         * in milliseconds, before it is shown.
         */
        private val log = PrivacyLogger.create("ResultHandlerActivity")
        private const val REQUEST_CODE_PERMISSION = 0x11
        private const val REQUEST_CODE_LOCATION = 0x12
        private const val PERMISSION_PROMPT_VISIBLE_DELAY = 400L

        /**
         * Cached in the companion object, so the label is shared by every instance once it has
         * been loaded.
         */
        private var appName = ""
    }

    /**
     * Read from the "scene" intent extra in onCreate, with UsageScene.UNKNOWN as the fallback.
     */
    lateinit var scene: UsageScene
    private lateinit var permissions: List<PermissionDetail>
    /**
     * Taken from the "handleToken" extra, -1 when absent; it only appears in the result log here.
     */
    var handlerToken = -1L

    private var resultHandlerContainer: View? = null
    /**
     * True from a successful requestPermissions call until the result arrives; onPause uses it to
     * detect that the system dialog came up.
     */
    private var doingRequestSystemPermission = false
    private var systemPermissionDialogShown = false
    /**
     * Uptime when the system request was sent; it stays 0 when no request was made.
     */
    private var requestSystemPermissionTimestamp = 0L
    /**
     * Set from each system result; it makes showRationaleDialogIfNeed look for denied permissions.
     */
    private var shouldShowRationale = false

    /**
     * Holds the SYSTEM_ALERT_WINDOW detail when that permission is not granted. It is never part
     * of the runtime request, and a non-null value forces the rationale check and the delayed
     * overlay re-check.
     */
    private var overlayPermission: PermissionDetail? = null

    /**
     * A failed lookup caches nothing, because the empty string leaves the check true, so the next
     * call tries again.
     */
    private fun getAppName(): String {
        if (appName.isEmpty()) {
            appName = try {
                packageManager.getPackageInfo(packageName, 0)
                    .applicationInfo
                    .loadLabel(packageManager)
                    .toString()
            } catch (ex: Throwable) {
                ""
            }
        }
        return appName
    }

    /**
     * With a count of 1 or less the count is left out of the text; with 3, "3个" is inserted before
     * the final words.
     */
    private fun getRequestSubTitle(permissionCount: Int): String {
        return "本场景需申请如下${if (permissionCount <= 1) "" else "${permissionCount}个"}权限："
    }

    /**
     * Kept as one instance so setSystemPermissionPromptVisible can cancel exactly this callback
     * with removeCallbacks.
     */
    private val showPermissionPromptRunnable: Runnable by lazy(LazyThreadSafetyMode.NONE) {
        Runnable { setSystemPermissionPromptVisible(true) }
    }

    private val lazyCheckOverlaysHandler: Handler by lazy(LazyThreadSafetyMode.NONE) {
        Handler(Looper.getMainLooper())
    }
    /**
     * Non-null only while an overlay re-check is pending; onBackPressed is ignored during that
     * time.
     */
    private var lazyCheckOverlaysRunnable: Runnable? = null

    private var appOpsMgr: AppOpsManager? = null
    /**
     * The app op may change on a binder thread, so the work is moved to the UI thread. There it
     * cancels the 500 ms fallback and runs the pending re-check at once, so the re-check runs only
     * once.
     */
    private val onOpChangedListener: AppOpsManager.OnOpChangedListener by lazy(LazyThreadSafetyMode.NONE) {
        AppOpsManager.OnOpChangedListener { _, _ ->
            runOnUiThread {
                log.info("#OnOpChangedListener canDrawOverlays=${PermissionManager.canDrawOverlays(applicationContext)}")
                lazyCheckOverlaysRunnable?.also { r ->
                    lazyCheckOverlaysHandler.removeCallbacks(r)
                    r.run()
                    lazyCheckOverlaysRunnable = null
                }
            }
        }
    }

    /**
     * Continuations to run once the user comes back from app settings or location settings; each
     * one is cleared after it is invoked.
     */
    private var onLaunchAppSettingsCallback: (() -> Unit)? = null
    private var onLaunchLocationSettingsCallback: (() -> Unit)? = null

    /**
     * Builds the inline list shown behind the system dialog: a header with the group count, then
     * one row per permission group.
     */
    @SuppressLint("InflateParams")
    private fun initSystemPermissionPrompt(permissionDetails: List<PermissionDetail>) {
        val validDetails = ArrayList<PermissionDetail>()
        permissionDetails.forEach {
            val checkPermissionState = PermissionManager.checkSystemPermission(this, it.permission)
            // Permissions that are already granted are dropped; if none are left, the layout is
            // never set and nothing is shown.
            if (!checkPermissionState) {
                validDetails.add(it)
            }
        }
        if (validDetails.isEmpty()) {
            return
        }
        setContentView(R.layout.privacy_activity_result_handler)
        val promptContainer = findViewById<LinearLayout>(R.id.permission_prompt_container)
        promptContainer.removeAllViews()
        val groupedDetails = PermissionManager.groupPermissionDetails(validDetails.toTypedArray())
        val requestSubTitle = AppCompatTextView(this).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            setTextColor(Color.parseColor("#FF111111"))
            text = getRequestSubTitle(groupedDetails.size)
        }
        promptContainer.addView(requestSubTitle)
        groupedDetails.forEach { group ->
            val permissionDetail = group.firstOrNull() ?: return@forEach
            var title: String
            var subTitle: String
            var permission: String
            val usagePermission = PermissionRegistry.findPermission(permissionDetail.permission)
            // With checkEnabled the detail's own text is used, otherwise the registry entry; a
            // group with no registry entry gets no row.
            if (PermissionManager.checkEnabled) {
                // 'permissionDetail' based
                permission = permissionDetail.permission
                title = permissionDetail.name
                subTitle = permissionDetail.description
            } else if (usagePermission != null) {
                permission = usagePermission.permissionId
                title = usagePermission.permissionName
                subTitle = usagePermission.description
            } else {
                return@forEach
            }
            val item = LayoutInflater.from(this)
                .inflate(R.layout.privacy_view_result_handler_permission_prompt, null)
            item.findViewById<TextView>(R.id.permission_prompt_title).text =
                title.takeIf { it.isNotEmpty() } ?: PermissionManager.getPermissionLabel(this, permission)
            item.findViewById<TextView>(R.id.permission_prompt_description).text = subTitle
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // A top margin of 6 dp converted to pixels; at density 2.0 this is 12 px.
            params.topMargin = (6 * resources.displayMetrics.density).toInt()
            promptContainer.addView(item, params)
        }
        resultHandlerContainer = findViewById(R.id.result_handler_container)
        resultHandlerContainer?.let {
            // The container stays hidden for 400 ms so a quick result can hide it before it ever
            // shows.
            it.visibility = View.INVISIBLE
            it.postDelayed(showPermissionPromptRunnable, PERMISSION_PROMPT_VISIBLE_DELAY)
        }
    }

    /**
     * Records the scene decisions for the permissions present in the map, with a missing value
     * stored as false. The chain then continues: rationale check, then location service check,
     * then the final action.
     */
    private fun onRequestPermissionForScene(status: Map<String, Boolean>) {
        val permissions = permissions.filter { status.containsKey(it.permission) }
        permissions.forEach {
            ZZPrivacyUsageScene.insertOrUpdateScene(scene, it, status[it.permission] ?: false)
        }
        showRationaleDialogIfNeed {
            requestLocationServiceIfNeed {
                RequestPermissionForSceneAction(this).invoke()
            }
        }
    }

    /**
     * Stores the system grant result as the scene state for every permission the system reported
     * on, then moves on to scene-level consent.
     */
    private fun onRequestPermissionForSystem(status: Map<String, Boolean>) {
        val permissions = permissions.filter { status.containsKey(it.permission) }
        permissions.forEach {
            ZZPrivacyUsageScene.insertOrUpdateScene(scene, it, status[it.permission] ?: false)
        }
        requestPermissionForScene()
    }

    /**
     * Runs after the user comes back from settings. It re-reads the system state of each
     * permission that was denied, stores it, then continues the chain.
     */
    internal fun onShowRationaleDialogResult(
        forbiddenSystemPermissions: Array<PermissionDetail>,
        nextBlock: () -> Unit
    ) {
        log.info("#onShowRationaleDialogResult")
        val checkAndDoNext: () -> Unit = {
            forbiddenSystemPermissions.forEach {
                ZZPrivacyUsageScene.insertOrUpdateScene(
                    scene,
                    it,
                    PermissionManager.checkSystemPermission(this, it.permission)
                )
            }
            nextBlock()
        }
        // The overlay state is only re-checked this way on API 26 and 27, and only when the
        // overlay permission was missing.
        val needCheck = overlayPermission != null && Build.VERSION.SDK_INT in Build.VERSION_CODES.O..Build.VERSION_CODES.O_MR1
        if (needCheck) {
            // The overlay permission state is checked after a delay or once the app op changes
            lazyCheckOverlaysRunnable = Runnable {
                log.info("#lazyCheckOverlaysCallback")
                appOpsMgr?.stopWatchingMode(onOpChangedListener)
                lazyCheckOverlaysRunnable = null
                checkAndDoNext()
            }
            lazyCheckOverlaysHandler.postDelayed(
                lazyCheckOverlaysRunnable!!,
                500
            )
            startWatchingAppOps()
        } else {
            checkAndDoNext()
        }
    }

    /**
     * Offers to turn on location services only if at least one location permission was requested
     * and every location permission is granted by both the system and the scene. Otherwise it
     * continues at once.
     */
    private fun requestLocationServiceIfNeed(nextBlock: () -> Unit) {
        log.info("#requestLocationServiceIfNeed")
        val locationPermissions = permissions
            .filter {
                it.permission == Manifest.permission.ACCESS_COARSE_LOCATION
                        || it.permission == Manifest.permission.ACCESS_FINE_LOCATION
            }
        val systemGranted = locationPermissions.isNotEmpty() && locationPermissions
            .all {
                PermissionManager.checkSystemPermission(this, it.permission)
                        && PermissionManager.isSceneAllowed(scene.sceneId, it.permission)
            }
        if (systemGranted && !PermissionManager.isLocationEnabled(this)) {
            val params = DialogParams<PermissionState>().apply {
                title = "位置服务已关闭"
                message = "请开启位置服务，以允许${this@ResultHandlerActivity.getAppName()}访问您的位置信息"
                // Inside apply, this assigns the dialog's button labels, not the activity's
                // permission list.
                permissions = arrayOf("取消", "去开启")
                cancelable = false
                onPositive = nextBlock
                // This callback stores the continuation and opens location settings;
                // onActivityResult or onResume then runs the continuation once.
                onNegative = {
                    onLaunchLocationSettingsCallback = nextBlock
                    PermissionManager.launchLocationSettings(
                        this@ResultHandlerActivity,
                        REQUEST_CODE_LOCATION
                    )
                }
            }
            val dialog = MultiPermissionRequestDialog.create(params)
            dialog.show(supportFragmentManager)
        } else {
            nextBlock()
        }
    }

    /**
     * Finds permissions the system has granted but the scene has not allowed yet. If there are
     * none, every requested permission is recorded as allowed and the chain goes on; with an empty
     * list the final action still runs.
     */
    private fun requestPermissionForScene() {
        log.info("#requestPermissionForScene")
        val sceneForbiddenPermissions = permissions
            .filter {
                val systemGranted = PermissionManager.checkSystemPermission(this, it.permission)
                systemGranted && !PermissionManager.isSceneAllowed(scene.sceneId, it.permission)
            }.toTypedArray()
        if (sceneForbiddenPermissions.isEmpty()) {
            onRequestPermissionForScene(this.permissions.associate {
                it.permission to true
            })
            return
        }
        val groupCount = PermissionManager.groupPermissionDetails(sceneForbiddenPermissions).size
        val params = DialogParams<PermissionState>().apply {
            title = "权限管理"
            message = getRequestSubTitle(groupCount)
            permissions = arrayOf("拒绝", "同意")
            cancelable = false
            data = PermissionState().apply {
                this.details = sceneForbiddenPermissions.map { it.buildDetail() }.toTypedArray()
                this.showRationale = false
            }
            // This callback records every listed permission as not allowed for the scene.
            onPositive = {
                onRequestPermissionForScene(sceneForbiddenPermissions.associate { it.permission to false })
            }
            // This callback records the per-permission choices kept in the dialog data; if the
            // data is null, nothing is recorded before the chain continues.
            onNegative = {
                onRequestPermissionForScene(data?.permissionStates ?: linkedMapOf())
            }
        }
        val dialog = MultiPermissionRequestDialog.create(params)
        dialog.show(supportFragmentManager)
    }

    /**
     * Collects the denied runtime permissions. SYSTEM_ALERT_WINDOW is left out of the request and
     * only remembered in overlayPermission when it is missing.
     */
    private fun requestPermissionForSystem() {
        log.info("#requestPermissionForSystem")
        val permissions = permissions
            .filter {
                val systemGranted = PermissionManager.checkSystemPermission(this, it.permission)
                if (it.permission == Manifest.permission.SYSTEM_ALERT_WINDOW) {
                    if (!systemGranted) {
                        overlayPermission = it
                    }
                    false
                } else {
                    !systemGranted
                }
            }
        if (permissions.isEmpty()) {
            // With nothing to request, the empty result path runs so the scene stage still
            // follows.
            onRequestPermissionsResult(
                REQUEST_CODE_PERMISSION,
                arrayOf(),
                intArrayOf()
            )
            return
        }
        val systemPermissions = permissions
            .map { it.permission }
            .toTypedArray()
        try {
            initSystemPermissionPrompt(permissions)
            ActivityCompat.requestPermissions(this, systemPermissions, REQUEST_CODE_PERMISSION)
            // These flags are set only after the request call returns, so an exception leaves them
            // unchanged.
            doingRequestSystemPermission = true
            requestSystemPermissionTimestamp = SystemClock.uptimeMillis()
        } catch (ex: Exception) {
            // A failed request reports every permission with -1, which is not PERMISSION_GRANTED,
            // so all of them are stored as denied.
            onRequestPermissionsResult(
                REQUEST_CODE_PERMISSION,
                systemPermissions,
                systemPermissions.map { -1 }.toIntArray()
            )
        }
    }

    private fun setSystemPermissionPromptVisible(visible: Boolean) {
        resultHandlerContainer?.let {
            log.info("#setSystemPermissionPromptVisible visible=$visible")
            it.visibility = if (!visible) View.INVISIBLE else View.VISIBLE
            // Also cancels the pending delayed show, so hiding on a result cannot be undone 400 ms
            // later.
            it.removeCallbacks(showPermissionPromptRunnable)
        }
    }

    private fun showRationaleDialogIfNeed(nextBlock: () -> Unit) {
        log.info("#showRationaleDialogIfNeed")
        // Skips straight on when the system dialog showed normally and the overlay permission was
        // not missing.
        if (!shouldShowRationale && overlayPermission == null) {
            nextBlock()
            return
        }
        val forbiddenSystemPermissions = permissions
            .filter { !PermissionManager.checkSystemPermission(this, it.permission) }
            .toTypedArray()
        val isSystemDenied = forbiddenSystemPermissions.isNotEmpty()
        if (!isSystemDenied) {
            nextBlock()
        } else {
            val params = DialogParams<PermissionState>().apply {
                val groupCount = PermissionManager.groupPermissionDetails(forbiddenSystemPermissions).size
                title = "温馨提示"
                message = getRequestSubTitle(groupCount)
                permissions = arrayOf("暂不开启", "去设置")
                cancelable = false
                data = PermissionState().apply {
                    this.details = forbiddenSystemPermissions.map { it.buildDetail() }.toTypedArray()
                    this.showRationale = false
                    this.currentPermission = "去\"设置-权限管理\"中开启相关权限？"
                }
                onPositive = nextBlock
                onNegative = {
                    onLaunchAppSettingsCallback = {
                        onShowRationaleDialogResult(forbiddenSystemPermissions, nextBlock)
                    }
                    if (forbiddenSystemPermissions.size == 1 && forbiddenSystemPermissions.first().permission == Manifest.permission.SYSTEM_ALERT_WINDOW) {
                        PermissionManager.launchDrawOverlaysManager(this@ResultHandlerActivity)
                    } else {
                        PermissionManager.launchAppSettings(this@ResultHandlerActivity)
                    }
                }
            }
            val dialog = MultiPermissionRequestDialog.create(params)
            dialog.show(supportFragmentManager)
        }
    }

    @SuppressLint("InlinedApi")
    private fun startWatchingAppOps() {
        try {
            log.info("#startWatchingAppOps")
            // Any failure is only logged; the 500 ms fallback still runs the re-check.
            appOpsMgr = applicationContext.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager
            appOpsMgr?.startWatchingMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, null, onOpChangedListener)
        } catch (ex: Throwable) {
            log.error("#startWatchingAppOps error", ex)
        }
    }

    override fun finish() {
        super.finish()
        // Zero animations, so the activity closes without a transition.
        overridePendingTransition(0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from location settings resumes the chain here; clearing the field stops
        // onResume from running it a second time.
        if (requestCode == REQUEST_CODE_LOCATION) {
            onLaunchLocationSettingsCallback?.invoke()
            onLaunchLocationSettingsCallback = null
        }
    }

    override fun onBackPressed() {
        // Back is ignored while the overlay re-check is pending, so the activity cannot close
        // before the state is recorded.
        if (lazyCheckOverlaysRunnable != null) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper2.setTransparentStatusBar(window)
        handlerToken = intent.getLongExtra("handleToken", -1)
        scene = intent.getParcelableExtra("scene") ?: UsageScene.UNKNOWN
        // Array entries that are not PermissionDetail are dropped. An empty list goes straight to
        // the empty result path.
        permissions = (intent.getParcelableArrayExtra("permission")
            ?.mapNotNull { it as? PermissionDetail } ?: emptyList())
        if (permissions.isEmpty()) {
            onRequestPermissionsResult(
                REQUEST_CODE_PERMISSION,
                arrayOf(),
                intArrayOf()
            )
            return
        }
        requestPermissionForSystem()
    }

    override fun onPause() {
        super.onPause()
        // If the activity is paused while the request is pending, the system dialog is taken to
        // have appeared.
        if (doingRequestSystemPermission) {
            // Pausing during the request means the system permission dialog was shown
            systemPermissionDialogShown = true
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        internalPermissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, internalPermissions, grantResults)
        doingRequestSystemPermission = false
        setSystemPermissionPromptVisible(false)
        if (requestCode == REQUEST_CODE_PERMISSION) {
            val data = internalPermissions.mapIndexed { index, p ->
                val state = grantResults.getOrElse(index) { PackageManager.PERMISSION_DENIED }
                p to (state == PackageManager.PERMISSION_GRANTED)
            }.toMap()
            val delayTime = SystemClock.uptimeMillis() - requestSystemPermissionTimestamp
            // The rationale check is needed when the dialog never paused the activity or the
            // result came back within 400 ms. For example, a result 150 ms after the request sets
            // it true even if a pause was seen.
            shouldShowRationale = !systemPermissionDialogShown || delayTime < 400
            log.info(
                "#onRequestPermissionsResult "
                        + "token=${handlerToken} "
                        + "${data.entries.joinToString(" ") { "${it.key}=${it.value}" }} "
                        + "shouldShowRationale=$shouldShowRationale"
            )
            // Only REQUEST_CODE_PERMISSION moves the flow forward; other request codes just reset
            // the flag and hide the prompt.
            onRequestPermissionForSystem(data)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs the continuations stored before opening settings, each at most once since it is
        // cleared after being invoked.
        onLaunchAppSettingsCallback?.also {
            it.invoke()
            onLaunchAppSettingsCallback = null
        }
        onLaunchLocationSettingsCallback?.also {
            it.invoke()
            onLaunchLocationSettingsCallback = null
        }
    }
}
