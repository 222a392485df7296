/*
 * Collects device, network, offline and login values into cookie key/value pairs and joins them
 * into one cookie string. Each buildCookieMap call rewrites a shared concurrent map and returns a
 * copy, while a counter raises "seq" on every build. Keys are never removed, so an "isoffline"
 * entry stays after offline mode ends.
 */
package com.ralsavex.zennolio.module.network.utils

import android.os.Build
import app.config.callback.LoginInfoService
import app.util2.Md5Util
import app.util2.UrlEncodeUtils
import lib.platform.infra.coverage.config.CoverageConfig
import lib.platform.infra.coverage.config.CoverageConfig.CoverageService
import app.module.web.resource.WebResourceManager
import app.privacy.device.DeviceInfoProvider
import app.privacy.device.TraceReporter
import app.base.util.DeviceInfo
import app.base.util.ServiceRegistry
import com.ralsavex.zennolio.module.boot.WebViewBoot
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

object CookieHelper {

    private val mCookieMap by lazy { ConcurrentHashMap<String, String>() }

    internal val cookieMap get() = mCookieMap

    /**
     * Starts at 0, so the first build sends seq=0 and the next sends seq=1.
     */
    private val mCurrentSeq by lazy { AtomicInteger(0) }

    @Synchronized
    fun buildCookieMap(): MutableMap<String, String> {
        TraceReporter
        DeviceInfoProvider
        mCookieMap["tk"] = (CoverageConfig.service as CoverageService).deviceId
        mCookieMap["sts"] = 0L.toString()
        mCookieMap["seq"] = mCurrentSeq.getAndIncrement().toString()
        mCookieMap["bmhhnajke"] = Md5Util.getBmhhnajkeToMD5()
        if (WebViewBoot.offline.get()) {
            mCookieMap["isoffline"] = if (WebResourceManager.getConfig().offlineConfigs != null) "1" else "0"
        }
        (ServiceRegistry.deviceInfo as DeviceInfo).getNetStateName().also {
            // Throws NullPointerException if the network state name is null.
            mCookieMap["networktype"] = it!!
            mCookieMap["app-apn"] = it
        }
        DeviceInfoProvider.getSdkInt().toString().also {
            mCookieMap["osv"] = it
            mCookieMap["app-osv"] = it
        }
        DeviceInfoProvider.getBrand().let {
            // Only the blankness of the provider value is checked; the value stored comes from
            // Build.BRAND.
            mCookieMap["brand"] = if (it.isNotBlank()) UrlEncodeUtils.urlEncode(Build.BRAND) else "undefined"
        }
        DeviceInfoProvider.getModel().let {
            mCookieMap["model"] = if (it.isNotBlank()) UrlEncodeUtils.urlEncode(Build.MODEL) else "undefined"
        }
        LoginInfoService.getInstance().ppu.let {
            // Drops the first four characters, so "abcdefgh" becomes "efgh"; a null value or one
            // of four characters or fewer becomes "".
            if (!it.isNullOrEmpty() && it.length > 4) {
                it.substring(4)
            } else {
                ""
            }
        }.also {
            mCookieMap["PPU"] = it
            mCookieMap["Safe-PPU"] = it
        }
        mCookieMap["uid"] = LoginInfoService.getInstance().uid ?: ""
        // Callers get a copy, so their changes don't reach the shared map.
        return mCookieMap.toMutableMap()
    }

    fun toCookieString(): String {
        return buildString {
            // Each pair ends with ';', including the last one, and pairs follow the map's
            // iteration order rather than the order they were set.
            buildCookieMap().forEach { (k, v) ->
                append(k).append('=').append(v).append(';')
            }
        }
    }
}
