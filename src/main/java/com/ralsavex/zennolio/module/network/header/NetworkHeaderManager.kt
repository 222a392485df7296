/*
 * Builds the headers for network requests: a Cookie header produced by CookieHelper and, when
 * available, a Csrf-Token taken from the cached ppu login value. CookieParams.putParams fills
 * CookieHelper.cookieMap with caller values plus fixed platform, channel, ABI and
 * screen-resolution entries. TokenCache loads ppu from LoginInfoService lazily and keeps it until
 * pendingRefresh is set again. TokenOverride then parses the token out of that value with
 * extractTokenFromCookie.
 */
package com.ralsavex.zennolio.module.network.header

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import app.dialog.promotion.ApiConstants
import app.util2.BooleanUtils
import app.api.AppInfoService
import app.core.infra.service.adapter.ServiceRegistry
import app.config.callback.LoginInfoService
import app.core.runtime.common.AppServices
import com.ralsavex.zennolio.module.network.utils.CookieHelper
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object NetworkHeaderManager {

    /**
     * Cookie is always set; Csrf-Token is added only when a ppu value is cached and a non-empty
     * TT= entry can be parsed from it, so callers can't rely on both keys.
     */
    fun getHeaders(): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        headers["Cookie"] = CookieParams.getCookie()
        TokenOverride.getToken()?.let {
            headers["Csrf-Token"] = it
        }
        return headers
    }

    fun sync() {
        GlobalScope.launch(Dispatchers.IO) {

        }
    }

    object CookieParams {
        fun putParams(params: Map<String, String> = emptyMap()) {
            val helper = CookieHelper
            // Caller params go in first, so any that share a key with the fixed entries below are
            // overwritten by them.
            helper.cookieMap.putAll(params)

            helper.cookieMap["t"] = ApiConstants.PLATFORM_IDENTIFY
            helper.cookieMap["zz_t"] = ApiConstants.PLATFORM_IDENTIFY
            helper.cookieMap["appType"] = ApiConstants.PLATFORM_IDENTIFY
            helper.cookieMap["v"] = "4.20.0"

            helper.cookieMap["channelid"] = AppServices.getBaseService().channel
            helper.cookieMap["lat"] = ""
            helper.cookieMap["lon"] = ""
            helper.cookieMap["support64bit"] = BooleanUtils.booleanToString(!Build.SUPPORTED_64_BIT_ABIS.isNullOrEmpty())
            helper.cookieMap["is64bit"] = BooleanUtils.booleanToString(true)
            helper.cookieMap["app-os"] = "android"

            val appInfo = ServiceRegistry.appInfoService as AppInfoService
            val context = appInfo.context

            val point = Point()
            // width starts at 0 so that both a missing display and a zero real size trigger the
            // displayMetrics fallback below.
            var width = 0
            var height: Int
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            val display = windowManager?.defaultDisplay
            if (display != null) {
                display.getRealSize(point)
                width = point.x
                height = point.y
            } else {
                height = 0
            }
            // Fall back to the display metrics when the real size is not available
            if (width <= 0) {
                val dm = context.resources.displayMetrics
                width = dm.widthPixels
                height = dm.heightPixels
            }
            // Joined as width_height, so a 1080 by 2400 real size gives 1080_2400.
            helper.cookieMap["app-resolution"] = "${width}_$height"
        }

        fun getCookies(): Map<String, String> {
            return CookieHelper.buildCookieMap()
        }

        fun getCookie(): String {
            return CookieHelper.toCookieString()
        }
    }

    object TokenOverride {

        fun getToken(): String? {
            return TokenCache.getCachedToken()?.let { token ->
                extractTokenFromCookie(token)
            }
        }
    }

    object TokenCache {
        var cachedCookie: String? = null

        /**
         * Starts true so the first getCachedToken call loads ppu; after that the cached value is
         * reused until this flag is set back to true.
         */
        val pendingRefresh = AtomicBoolean(true)

        fun getCachedToken(): String? {
            if (pendingRefresh.get()) {
                refreshCookie()
            }
            return cachedCookie
        }

        fun refreshCookie() {
            cachedCookie = LoginInfoService.getInstance().ppu
            pendingRefresh.set(false)
        }
    }

    // Takes the text between the first and last quote, splits it on '&' and returns the value after "TT="
    private fun extractTokenFromCookie(cookie: String): String? {
        val start = cookie.indexOf('"') + 1
        val end = cookie.lastIndexOf('"')
        // start >= 1 rejects a string with no quote, because indexOf gives -1, and start < end
        // requires two separate quotes. For "A=1&TT=xy" with its quotes, inner is A=1&TT=xy and
        // the result is xy.
        if (start >= 1 && start < end && end <= cookie.length) {
            val inner = cookie.substring(start, end)
            val parts = inner.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (part in parts) {
                // Requiring more than 3 characters skips an empty TT= entry, so the loop keeps
                // searching and may end with null.
                if (part.startsWith("TT=") && part.length > 3) {
                    return part.substring(3)
                }
            }
        }
        return null
    }

    object SessionCache {
        val pendingRefresh = AtomicBoolean(true)
    }
}
