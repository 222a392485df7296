/*
 * Answers script-bridge queries about the device: installed packages, network type, phone hardware
 * and notification state. Each method takes its request from a JsCallbackResponder, gathers values
 * from Android APIs or the app's utility objects, and replies once with a string code plus either
 * a message or a string-keyed map. When PrivacyFlag is enabled, brand and model come from
 * DeviceInfoProvider; otherwise they come from Build. The class is tagged for the web, Kraken and
 * RN bridge groups, and no state is kept between calls.
 */
package app.deviceinfo

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import app.common.util.DeviceUtils
import app.common.util.NetworkUtils
import app.common.util.TelephonyUtils
import app.common.util.UrlUtils
import app.privacy.state.PrivacyFlag
import app.privacy.device.DeviceInfoProvider
import com.ralsavex.module.kraken.container.AbilityGroupForKraken
import com.ralsavex.module.rn.bridge.AbilityGroupForRN
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForJs
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import jsbridge.ability.AbsAbility
import jsbridge.ability.JsCallbackResponder

/**
 * Dividing a byte count by this value three times gives gibibytes, the unit of the "ram" and "rom"
 * fields.
 */
private const val MAGIC_NUMBER = 1024

/**
 * 获取设备信息能力
 *
 */
@AbilityGroupForWeb
@AbilityGroupForKraken
@AbilityGroupForRN
class DeviceInfoAbility2 : AbsAbility() {

    class PackageNameParam(
        @AbilityRequiredFiled val packageName: String
    ) : InvokeParam()

    /**
     * 通过包名检查app是否安装
     */
    @AbilityMethodForJs(param = PackageNameParam::class)
    fun checkPackageInstalled(req: JsCallbackResponder<PackageNameParam>) {
        /**
         * This stays null when the name is empty or the package is not found, and both cases are
         * reported as not installed.
         */
        var packageInfo: PackageInfo? = null
        val packageName: String = req.data.packageName
        if (packageName.isNotEmpty()) {
            try {
                packageInfo = req.jsContainer.getContext().applicationContext.packageManager
                    .getPackageInfo(packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        val isInstalled = packageInfo != null
        /**
         * The script side reads "0" as installed and "-1" as not installed. The message text says
         * the same in Chinese.
         */
        val resultCode = if (isInstalled) "0" else "-1"
        val resultMsg = if (isInstalled) "已安装指定应用" else "没有安装指定应用"
        req.completeWithStringMessage(resultCode, resultMsg)
    }

    /**
     * 获取网络类型和运营商
     */
    @AbilityMethodForJs(param = InvokeParam::class)
    fun getNetworkTypeAndOperator(req: JsCallbackResponder<InvokeParam>) {
        val data: HashMap<String, Any?> = HashMap()
        data["netWorkType"] = NetworkUtils.netStateName
        req.completeWithStringParamMap("0", "获取成功", data)
    }

    /**
     * 获取手机信息，主要包括:
     * model：手机型号
     * brand：手机厂商
     * system：Android系统版本(Android 10)
     * ram：内存大小, 单位G, 取整数(6G)
     * rom：磁盘大小, 单位G, 取整数(256G)
     * imsi：国际移动用户识别码
     */
    @AbilityMethodForJs(param = InvokeParam::class)
    fun getPhoneInfo(req: JsCallbackResponder<InvokeParam>) {
        // The privacy switch picks where brand and model come from, so both fields always use the
        // same source.
        var brand: String = if (PrivacyFlag.isEnabled()) {
            DeviceInfoProvider.getBrand()
        } else {
            android.os.Build.BRAND
        }
        var model: String = if (PrivacyFlag.isEnabled()) {
            DeviceInfoProvider.getModel()
        } else {
            android.os.Build.MODEL
        }

        // An empty value becomes the literal "undefined". Any other value is URL-encoded before it
        // is returned to the script.
        model = if (model.isNotEmpty()) UrlUtils.encodeUrlParam(model) else "undefined"
        val androidVersion = Build.VERSION.RELEASE
        brand = if (brand.isNotEmpty()) UrlUtils.encodeUrlParam(brand) else "undefined"
        // ram 返回的是总内存
        // rom 返回的是磁盘总空间
        val ram: Int = ((DeviceUtils.getMemoryInfo()?.totalMem ?: -1L) * 1.0f / MAGIC_NUMBER / MAGIC_NUMBER / MAGIC_NUMBER + 0.5).toInt()
        // Both sizes are rounded to the nearest whole GiB by adding 0.5 before truncating. For
        // example, 6,000,000,000 bytes gives about 5.59 + 0.5 = 6.09, so "6G". If getMemoryInfo()
        // returns null, the -1 fallback gives about 0.5, which truncates to "0G".
        val rom = (DeviceUtils.getTotalMemory() * 1.0f / MAGIC_NUMBER / MAGIC_NUMBER / MAGIC_NUMBER + 0.5).toInt()
        val ramStr = "${ram}G"
        val romStr = "${rom}G"
        val data: HashMap<String, Any?> = HashMap()
        data["model"] = model
        data["system"] = androidVersion
        data["brand"] = brand
        data["ram"] = ramStr
        data["rom"] = romStr
        // The "imsi" key holds whatever TelephonyUtils returns for the application context.
        data["imsi"] = TelephonyUtils.getTelephonyIdentitySource(req.jsContainer.getContext().applicationContext)
        req.completeWithStringParamMap("0", "获取成功", data)
    }

    /**
     * 获取系统通知 push 通道开启状态
     */
    @AbilityMethodForJs(param = InvokeParam::class)
    fun getSysPushSettingState(req: JsCallbackResponder<InvokeParam>) {
        // 开启状态；0：关闭，1：开启
        val data: Map<String, String> = mapOf(
            "state" to if (DeviceUtils.isNotificationEnabled()) "1" else "0",
        )
        // The success code is fixed at "0". The notification state travels only in the "state"
        // entry.
        req.completeWithStringParamMap("0", "获取成功", data)
    }
}
