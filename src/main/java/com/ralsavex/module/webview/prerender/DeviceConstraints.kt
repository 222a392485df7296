/*
 * Holds optional app, OS, brand and model filters and checks them against the running device,
 * where a blank field puts no limit on that property.
 */
package com.ralsavex.module.webview.prerender

import android.content.Context
import android.os.Build
import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import app.webview.download.AppVersionUtils

/**
 * 配置 - 设备约束
 * @param appVer 可安装版本，空代表全部
 * @param osVer os版本，空代表全部；对应 [Build.VERSION.SDK_INT]
 * @param brand 品牌，空代表全部
 * @param model 机型名称，空代表全部
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@Keep
class DeviceConstraints constructor(
        val appVer: String? = null,
        val osVer: String? = null,
        val brand: String? = null,
        val model: String? = null) {
    /**
     * Every non-blank field must match: the version name and SDK level compare as exact strings,
     * while brand and model ignore case; for example, osVer "29" matches only SDK_INT 29.
     */
    fun isMatch(context: Context) =
            (appVer.isNullOrEmpty() || AppVersionUtils.getVersionName(context) == appVer) &&
                    (osVer.isNullOrEmpty() || osVer == Build.VERSION.SDK_INT.toString()) &&
                    (brand.isNullOrEmpty() || brand.equals(Build.BRAND, true)) &&
                    (model.isNullOrEmpty() || model.equals(Build.MODEL, true))

    /**
     * True when at least one field is non-blank; an all-blank instance would match every device.
     */
    fun isValid() = appVer.isNullOrEmpty().not() ||
            osVer.isNullOrEmpty().not() ||
            brand.isNullOrEmpty().not() ||
            model.isNullOrEmpty().not()
}
