/*
 * Collects device details and location into a DeviceInfoRespVo and hands them, or IPv4/IPv6
 * tokens, to web and RN callers. getDeviceInfo builds the object on an IO coroutine and answers on
 * the main thread, failing with "-2" if building throws. Root detection runs only after privacy
 * consent and reports its result through TraceReporter before returning it.
 */
package com.ralsavex.module.webview.common.ability.system.sysinfo

import jsbridge.ability.context
import android.content.Context
import com.ralsavex.module.privacy.information.Root
import com.ralsavex.module.privacy.policy.ZZPrivacyPolicy
import com.ralsavex.module.rn.bridge.AbilityGroupForRN
import com.ralsavex.module.webview.common.init.IPv6Boot
import com.ralsavex.module.webview.common.model.DeviceInfoRespVo
import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForJs
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import app.privacy.device.DeviceIdProvider
import app.privacy.device.DeviceInfoProvider
import app.privacy.device.OaidProvider
import app.privacy.device.TraceReporter
import app.common.util.NetworkUtils
import jsbridge.ability.AbsAbility
import jsbridge.ability.JsCallbackResponder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale

/**
 * Decs：获得用户的硬件相关信息，和GPS定位信息
 */
@AbilityGroupForRN
@AbilityGroupForWeb
class DeviceInfoAbility : AbsAbility() {

    companion object {

        /**
         * 获取设备相关的材料
         * @param context 上下文
         */
        @JvmStatic
        fun getDeviceInfoRespVo(context: Context) : DeviceInfoRespVo{
            // imei and mac are fixed values, not read from the hardware; the other fields come
            // from provider helpers, and hasRoot is "T" or "F" from root().
            val deviceInfo = DeviceInfoRespVo.DeviceInfo().apply {
                imei = ""
                mac = "02:00:00:00:00:00"
                androidId = DeviceIdProvider.getAndroidId(context)
                oaid = OaidProvider.getOaid(context)
                deviceType = "android"
                deviceVersion = DeviceInfoProvider.getSdkInt().toString()
                deviceBuildVersion = android.os.Build.ID
                handsetMarker = DeviceInfoProvider.getManufacturer()
                handsetBrand = DeviceInfoProvider.getBrand()
                handsetVersion = DeviceInfoProvider.getModel()
                networkType = NetworkUtils.netStateName
                hasRoot =
                        if (root()) "T" else "F"
                os = "android"
            }
            //定位信息
            val location = DeviceInfoRespVo.LocationInfo().apply {
                val ll = WebContainer.instance.getWebProvider().location.getLocation()
                // Location fields are set only when exactly two values come back, read as latitude
                // then longitude; for example, [31.2, 121.4] gives latitude "31.2" and longitude
                // "121.4", otherwise the LocationInfo stays empty.
                if (null != ll && 2 == ll.size) {
                    type = "gcj02"
                    latitude = ll[0].toString()
                    longitude = ll[1].toString()
                }
            }
            return DeviceInfoRespVo().apply {
                this.deviceInfo = deviceInfo
                this.location = location
            }
        }

        // 检测设备是否已root，未同意隐私政策时不检测
        private fun root(): Boolean {
            // Before consent it returns false without running any check or sending a report.
            if (!ZZPrivacyPolicy.isGranted()) {
                return false
            }
            return try {
                //检查是否安装了superUser
                val isExistSU = File("/system/app/Superuser.apk").exists()
                //检查su是否存在
                var isRunCommandSuccess = true
                // Runs "type su" through the shell; su counts as present unless some output line
                // contains "not found" in any case, so empty output also leaves it true.
                val outputLines = Root.instance.runCommand(arrayOf("/system/bin/sh", "-c", "type su"))
                for (text in outputLines) {
                    if (text.lowercase(Locale.getDefault()).contains("not found")) {
                        isRunCommandSuccess = false
                    }
                }

                //以上都不满足时再检查系统是否为test-keys签名
                var isCheckPermissionSuccess = false
                // Either signal alone means rooted; test-keys is checked only when both are
                // negative, and null TAGS leaves the result false.
                if (isExistSU || isRunCommandSuccess) {
                    isCheckPermissionSuccess = true
                } else if (android.os.Build.TAGS != null) {
                    isCheckPermissionSuccess = android.os.Build.TAGS.contains("test-keys")
                }
                // The outcome is reported as "true" or "false" before it is returned.
                TraceReporter.report("G14_00", isCheckPermissionSuccess.toString())
                isCheckPermissionSuccess
            } catch (e: Throwable) {
                e.printStackTrace()
                false
            }
        }
    }

    /**
     * 获取设备信息
     */
    @AbilityMethodForJs(param = InvokeParam::class)
    fun getDeviceInfo(req: JsCallbackResponder<InvokeParam>) {
        // The work goes to IO because building the object may run a shell command and query
        // several providers.
        launch(Dispatchers.IO) {
            // runCatching turns any exception into null, so JS receives "-2" instead of the
            // coroutine failing.
            val vo = runCatching { getDeviceInfoRespVo(req.jsContainer.context) }.getOrNull()
            withContext(Dispatchers.Main){
                if (null == vo) {
                    req.callbackFail("-2")
                } else {
                    req.callback("0", "success", "result", vo)
                }
            }
        }
    }

    /**
     * 获取外网网络IP地址
     */
    @AbilityMethodForJs(param = InvokeParam::class)
    fun getExternalNetworkIPAddress(req: JsCallbackResponder<InvokeParam>) {
        // Replies at once on the calling thread with the current ipv4Token and ipv6Token values
        // from IPv6Boot and integer code 0.
        req.callbackWithIntCode(0, "success", "ipv4", IPv6Boot.ipv4Token, "ipv6", IPv6Boot.ipv6Token)
    }
}
