/*
 * Parsed bundle config response; isDisableDevice checks the current device against the
 * disableDevices entries.
 */
package com.ralsavex.module.rn.bundle

import android.content.Context
import androidx.annotation.Keep

@Keep
class BundleConfigRespData {
    //      平台支持开关
    var isPlatOpen: String? = null

    //  业务包启用数据
    var list: List<BundleConfigInfo>? = null

    // 单个模块失败最大次数
    var singleUrlFailMaxCount: String? = null

    var clearAllFailCount: String? = null

    var singleUrlFirstScreenFailMaxTimeout: String? = null

    var isOpenPreloadCommon: String? = null

    var disableDevices: MutableList<DeviceConstraints>? = null

    /**
     * True when any entry sets at least one field and every set field matches this device; a null
     * or empty list gives false.
     */
    fun isDisableDevice(context: Context): Boolean {
        if (disableDevices.isNullOrEmpty()) return false
        return disableDevices?.any { it.isValid() && it.isMatch(context) } ?: false
    }
}
