/*
 * Decides whether permissions are usable in a given privacy usage scene and drives requests for
 * them. A permission counts as granted only when the system check passes and the scene
 * configuration from ZZPrivacyUsageScene allows it; location permissions also need the location
 * service switched on. When a request finds something missing, the callback block is stored in
 * ResultHandler.callbackMap under a time-based token and ResultHandlerActivity is started with
 * that token. The granted outcome reaches the caller's ResultCallback through RequestCallback.
 * Other methods open system settings screens, read permission labels and group permission details
 * for display.
 */
package app.permission.request

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import privacy.comparator.PrivacyItemComparator
import app.privacy.permission.event.PermissionDetailsCallback
import app.privacy.permission.event.ResultCallback
import com.ralsavex.module.privacy.permission.PermissionDetail
import com.ralsavex.module.privacy.permission.RequestParams
import com.ralsavex.module.privacy.permission.UsageScene
import com.ralsavex.module.privacy.permission.ZZPrivacyPermission
import com.ralsavex.module.privacy.permission.ZZPrivacyUsageScene
import com.ralsavex.module.privacy.permission.page.PermissionSceneManagerActivity
import com.ralsavex.module.privacy.permission.resulthandler.ResultHandler
import com.ralsavex.module.privacy.permission.resulthandler.RequestPermissionsObserver
import com.ralsavex.module.privacy.permission.resulthandler.ResultHandlerActivity

// 管理某一个应用场景下各个权限的可用性

internal object PermissionManager {

    val logger = privacy.log.PrivacyLogger.create("Permission")

    /**
     * Exposes the singleton to Java callers as a static field and a static getter.
     */
    @JvmField
    val instance: PermissionManager = this

    @JvmStatic
    fun getInstance(): PermissionManager = this
    /**
     * 是否启用场景权限校验
     */
    @Volatile
    var checkEnabled = true

    fun canDrawOverlays(context: Context): Boolean {
        return Settings.canDrawOverlays(context.applicationContext)
    }

    /**
     * 返回true表示系统已授予此权限，且指定隐私场景允许使用此权限；
     * 否则返回false。
     * @param usageSceneId 隐私场景
     * @param permission 权限
     */
    fun isPermissionGranted(
        context: Context,
        usageSceneId: String,
        permission: String
    ): Boolean {
        // Both checks must pass: a permission the system granted but the scene does not allow
        // yields false.
        return hasEffectivePermission(context, permission) && isSceneAllowed(usageSceneId, permission)
    }

    fun checkPermissions(
        context: Context,
        usageSceneId: String,
        permissions: Array<String>
    ): Map<String, Boolean> {
        // Duplicate names in the array collapse into a single map entry.
        return permissions.map {
            it to isPermissionGranted(context, usageSceneId, it)
        }.toMap()
    }

    fun isSceneAllowed(usageSceneId: String, permission: String): Boolean {
        // Any of these conditions bypasses scene configuration entirely, so only the system check
        // decides.
        if (!ZZPrivacyUsageScene.enabled.get() || usageSceneId == UsageScene.UNKNOWN.sceneId || checkEnabled == false) {
            return true
        }
        // A permission with no scene table, or a scene missing from that table, is denied;
        // otherwise the third element of the stored triple is the allow flag.
        val sceneConfigs = ZZPrivacyUsageScene.getPermissionScenes()[permission]
        val triple = sceneConfigs?.get(usageSceneId)
        return triple?.third ?: false
    }

    fun hasEffectivePermission(context: Context, permission: String): Boolean {
        val base = checkSystemPermission(context = context, permission = permission)
        // For example, ACCESS_FINE_LOCATION granted while the device's location service is off
        // gives false.
        return if (permission == Manifest.permission.ACCESS_COARSE_LOCATION || permission == Manifest.permission.ACCESS_FINE_LOCATION) {
            base && isLocationEnabled(context)
        } else {
            base
        }
    }
    /**
     * 检查系统权限,该方法不存在监控效果
     */

    fun checkSystemPermission(context: Context, permission: String): Boolean {
        // Overlay access is not a runtime permission, so checkSelfPermission cannot report it and
        // the Settings check is used instead.
        return if (permission == Manifest.permission.SYSTEM_ALERT_WINDOW) {
            canDrawOverlays(context)
        } else {
            try {
                ContextCompat.checkSelfPermission(
                    context,
                    permission
                ) == PackageManager.PERMISSION_GRANTED
            } catch (t: Throwable) {
                logger.error("checkSystemPermissionNoEffect error, permission=${permission}", t)
                // A failing check is logged and treated as granted.
                true
            }
        }
    }

    /**
     *是否已开启Location服务
     */
    fun isLocationEnabled(context: Context): Boolean {
        return try {
            // API 28 and later ask LocationManager, and a missing service counts as disabled;
            // older versions read the secure LOCATION_MODE setting, where any mode other than off
            // counts as enabled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val locationManager =
                    context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                locationManager?.isLocationEnabled ?: false
            } else {
                Settings.Secure.getInt(
                    context.applicationContext.contentResolver,
                    Settings.Secure.LOCATION_MODE
                ) != Settings.Secure.LOCATION_MODE_OFF
            }
        } catch (t: Throwable) {
            logger.error("#isLocationEnabled error", t)
            // Any failure counts as the service being off.
            false
        }
    }

    /**
     * 打开App设置界面
     */
    fun launchAppSettings(context: Context) {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null)
        )
        // Needed because the context may not be an Activity, and starting an activity from such a
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (t: Throwable) {
            logger.error("#launchAppSettings error", t)
        }
    }

    /**
     * 打开系统位置服务设置界面，返回时以requestCode回调onActivityResult
     */
    fun launchLocationSettings(activity: Activity, requestCode: Int) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        try {
            // The result comes back to this activity's onActivityResult with the given
            // requestCode.
            activity.startActivityForResult(intent, requestCode)
        } catch (t: Throwable) {
            logger.error("#launchLocationSettings error", t)
            // If the location settings screen cannot be opened, the general app settings screen
            // is shown instead.
            launchAppSettings(activity)
        }
    }

    /**
     * 打开App 设置浮窗界面
     */

    fun launchDrawOverlaysManager(activity: Activity) {
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.fromParts("package", activity.packageName, null)
        )
        try {
            activity.startActivity(intent)
        } catch (t: Throwable) {
            logger.error("#launchDrawOverlaysManager error", t)
            // Falls back to the general app settings screen when the overlay screen cannot be
            // opened.
            launchAppSettings(activity)
        }
    }

    /**
     * 获取权限对应的名称
     */
    fun getPermissionLabel(context: Context, permission: String): String {
        val packageManager = context.applicationContext.packageManager
        // An unknown permission, a lookup failure or a null label all yield an empty string.
        return runCatching {
            packageManager.getPermissionInfo(permission, 0).loadLabel(packageManager)?.toString()
                ?: ""
        }.getOrDefault("")
    }

    /**
     * 登记应用使用的权限说明，供权限列表与申请弹窗展示
     */
    fun addPermissions(details: Array<out PermissionDetail>) {
        ZZPrivacyUsageScene.addPermissionDetails(details)
    }

    /**
     * 打开指定权限的场景权限管理界面
     */
    fun jumpScenePermissionActivity(context: Context, vararg permissions: String) {
        val details = permissions.map {
            // Permissions with no registered detail get a detail built from an empty description,
            // so the screen still lists them.
            ZZPrivacyUsageScene.permissionDetail(it) ?: PermissionInfo2(it, "").buildDetail()
        }.toTypedArray()
        val intent = Intent(context, PermissionSceneManagerActivity::class.java)
        intent.putExtra("permissions", details)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (t: Throwable) {
            logger.error("#jumpScenePermissionActivity error", t)
        }
    }

    /**
     * 按组别对权限进行分类
     */
    fun groupPermissionDetails(details: Array<PermissionDetail>?): Array<MutableList<PermissionDetail>> {
        val requestGroups: MutableMap<String, MutableList<PermissionDetail>> = mutableMapOf()
        // A null array gives an empty result. The map keeps first-insertion order, and each
        // ungrouped detail gets its own list keyed by its permission name. A later ungrouped
        // detail with the same permission replaces that list.
        details?.asSequence()?.forEach { detail ->
            val key = detail.group
            if (key.isNullOrEmpty()) {
                requestGroups[detail.permission] = mutableListOf(detail)
            } else {
                requestGroups.getOrPut(key) { mutableListOf() }.add(detail)
            }
        }
        return requestGroups.values.toTypedArray()
    }

    fun requestPermission(
        activity: FragmentActivity,
        params: RequestParams,
        callback: ResultCallback<Boolean>
    ) {
        val privacyCallback = RequestCallback(callback)
        val permissions = params.permissions
        if (permissions.isNullOrEmpty()) {
            // No permissions to request: the empty state array makes RequestCallback report true.
            privacyCallback.onDetailsReady(emptyArray())
            return
        }
        val usageScene = params.usageScene
        // The block is built up front because it runs either immediately below or later, looked up
        // by token from callbackMap.
        val block = ZZPrivacyPermission.requestPermissionCallback(
            params, privacyCallback, activity
        )

        val sceneId = usageScene.sceneId
        val granted =
            checkPermissions(activity, sceneId, permissions.map { it.permission }.toTypedArray())
        // Everything is already usable, so no UI is shown.
        if (granted.values.all { it }) {
            block.invoke()
            return
        }

        // Sorting makes the same permission set match regardless of order. For example, activity
        // com.a.Main, scene s and permissions b,a give "com.a.Main#s#a#b".
        val key = activity.javaClass.canonicalName + "#" + sceneId + "#" + permissions.sortedWith(
            PrivacyItemComparator()
        ).map {
            it.permission
        }.joinToString(separator = "#")
        // A repeat of the previous request's key within 400 ms of that record's completionTime is
        // dropped, and the callback is not invoked.
        if (key == ResultHandler.currentRecord?.name && System.currentTimeMillis() - ResultHandler.currentRecord!!.completionTime < 400) {
            ResultHandler.logger.info("#requestPermissions ignore requestFeature=$key")
            return
        }

        // elapsedRealtime serves as a unique token that links the stored block, the lifecycle
        // observer and the started activity.
        val token = SystemClock.elapsedRealtime()
        // The record and the block are registered before the activity starts, so
        // ResultHandlerActivity can find the block by token.
        ResultHandler.currentRecord = ResultHandler.RequestRecord().apply { this.token = token; name = key }
        ResultHandler.callbackMap[token] = block
        activity.lifecycle.addObserver(RequestPermissionsObserver(activity, token))
        val intent = Intent(activity, ResultHandlerActivity::class.java).apply {
            putExtra("handleToken", token)
            putExtra("scene", usageScene)
            putExtra(
                "permission",
                permissions.map { it.buildDetail() }.toTypedArray()
            )
        }
        activity.startActivity(intent)
        // Suppresses the transition animation so the handler activity opens without visible
        // motion.
        activity.overridePendingTransition(0, 0)
        ResultHandler.logger.info("#requestPermissions token=${token} ${permissions.joinToString("")}")
    }

    private class RequestCallback(
        private val callback: ResultCallback<Boolean>
    ) : PermissionDetailsCallback {
        override fun onDetailsReady(status: Array<PermissionState>) {
            // True only when every state has both the system and the scene flag set; an empty
            // array yields true.
            callback.onResult(status.all { it.systemGranted && it.sceneGranted })
        }
    }

}
