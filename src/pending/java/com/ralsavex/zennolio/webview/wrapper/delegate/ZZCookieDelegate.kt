/*
 * Supplies the WebView container's cookie policy: which client cookies to write for a URL and when
 * to remove them. buildCookies matches the URL host against the whitelist and, only on a match,
 * rebuilds the same value set through buildCommonCookie for the matched domain and three fixed
 * domains. clearCookies reads the current cookie string for signs of a stale or logged-out session
 * and, if it finds one, returns removal items from createDomainCookie chosen by host suffix. Both
 * paths use getWhiteListDomain for host matching, and the t=231 pair written at injection is one
 * of the markers that triggers clearing. Cookie sync and the token hook are switched off by
 * returning false and null.
 */
package com.ralsavex.zennolio.webview.wrapper.delegate

import android.content.Context
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.Uri
import android.text.TextUtils
import android.view.WindowManager
import com.ralsavex.module.privacy.policy.ZZPrivacyPolicy
import com.ralsavex.module.webview.container.buz.whitelist.WhiteListManager
import infra.base.account.login.core.state.LoginInfo
import infra.base.config.channel.ChannelConfig
import infra.base.module.device.info.DeviceInfo
import infra.base.module.foundation.util.UtilProvider
import infra.base.module.identity.api.IdentityProvider
import infra.base.module.offline.OfflineManager
import infra.base.module.webview.api.cookie.delegate.CookieDelegate
import infra.base.module.webview.impl.engine.cookie.model.ClearCookieItem
import infra.base.module.webview.impl.engine.cookie.model.CookieClearResult
import infra.base.module.webview.impl.engine.cookie.model.CookieInjectResult
import infra.base.module.webview.impl.engine.cookie.model.InjectCookieItem
import app.log.Logger
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.regex.Pattern

/**
 * <p>
 *     功能描述：实现组件提供的CookieDelegate接口，自定义Cookie注入策略
 * </p>
 */
internal class ZZCookieDelegate: CookieDelegate {

    /**
     * Read once, on first cookie build, and kept for the delegate's lifetime; a missing channel
     * becomes "unknown".
     */
    private val appChannel: String by lazy {
        ChannelConfig.getInstance().getChannel() ?: "unknown"
    }

    override fun isCookieSyncEnabled(): Boolean {
        return false
    }

    override fun buildCookies(url: String, commonData: MutableMap<String, String>): CookieInjectResult {
        //向白名单对应的domain以及.ralsavex.com、.58.com、.caihuoxia.com注入公共Cookie，
        //url不在白名单内时不注入
        val cookieList = ArrayList<InjectCookieItem>()
        // Any throwable is swallowed and the list built so far is returned, so if the third add
        // throws, two items are still injected.
        try {
            // A host with no whitelist match returns an empty list, so nothing is injected.
            val domain = getWhiteListDomain(url) ?: return CookieInjectResult(cookieList)
            cookieList.add(buildCommonCookie(url, domain))
            cookieList.add(buildCommonCookie(url, ".ralsavex.com"))
            cookieList.add(buildCommonCookie(url, ".58.com"))
            cookieList.add(buildCommonCookie(url, ".caihuoxia.com"))
        } catch (t: Throwable) {
        }
        return CookieInjectResult(cookieList)
    }

    override fun clearCookies(url: String, cookie: String?, commonData: MutableMap<String, String>): CookieClearResult {
        //Cookie清理策略，需要进行清理的情况包括：
        //1.登录态异常（uid=0）
        //2.包含t=231或者当前版本号v
        //3.PPU显示未登录（包含SF=ZHUANZHUAN或UID=0）

        //cookie为空时不清理
        if (cookie == null) return CookieClearResult(true, null)
        // Branches are tested in order and the first match wins; the uid and version checks go
        // straight to domain selection without looking at PPU.
        when {
            cookie.contains("uid=0") -> {
                Logger.log("clearCookies clear phase1")
            }
            // Both checks need the trailing semicolon, so a matching pair at the very end of the
            // string without one does not trigger clearing.
            cookie.contains("t=231;") || cookie.contains("v=${UtilProvider.app.getVersion()};") -> {
                Logger.log("clearCookies clear phase2")
            }
            else -> {
                //parse user not login but have uid
                val pattern: Pattern? = Pattern.compile("PPU=[\\S]*;")
                var ppu: String? = ""
                var needClear = false
                pattern?.matcher(cookie)?.apply {
                    //find user cookie
                    while (find()) {
                        ppu = group()
                        if (ppu?.contains("SF=RALSAVEX") == true || ppu?.contains("UID=0") == true) {
                            needClear = true
                            break
                        }
                    }
                }
                // No flagged PPU entry means the session looks valid and nothing is cleared.
                if (!needClear) {
                    return CookieClearResult(true, null)
                }
                Logger.log("clearCookies clear phase3")
            }
        }
        //需要清理时，找到host对应的生效domain，再判断需要清理的domain
        var host = getWhiteListDomain(url)
        // Non-whitelisted URLs fall back to their raw host, so clearing can still apply outside
        // the whitelist.
        if (host.isNullOrEmpty()) {
            host = Uri.parse(url)?.host
        }
        host ?: return CookieClearResult(true, null)
        //指定需要进行清理的domain
        val cookies = ArrayList<ClearCookieItem>()
        // Selection is by host suffix only; a host matching neither suffix yields an empty list.
        if (host.endsWith(".58.com")) {
            //清理.58.com域下的Cookie
            cookies.add(createDomainCookie(url, ".58.com"))
        }
        // A .caihuoxia.com host clears its own domain and also the .58.com domain.
        if (host.endsWith(".caihuoxia.com")) {
            //清理.caihuoxia.com域下的Cookie
            cookies.add(createDomainCookie(url, ".caihuoxia.com"))
            //清理.58.com域下的Cookie
            cookies.add(createDomainCookie(url, ".58.com"))
        }
        // Any path reaching here reports false with the chosen domains, even when the list is
        // empty.
        return CookieClearResult(false, cookies)
    }

    override fun getCookieToken(): String? {
        return null
    }

    private fun getWhiteListDomain(url: String?): String? {
        return with(Uri.parse(url) ?: return null) {
            WhiteListManager.getInstance().getMatchedDomain(host)
        }
    }

    /**
     * Builds a removal item: every key maps to null, naming the cookies to drop. PPU, Safe-PPU, t
     * and zz_t are not among the keys.
     */
    private fun createDomainCookie(url: String, domain: String): ClearCookieItem {
        val map: MutableMap<String, String?> = HashMap()
        map["tk"] = null
        map["channelid"] = null
        map["osv"] = null
        map["model"] = null
        map["brand"] = null
        map["networktype"] = null
        map["isoffline"] = null
        map["uid"] = null
        map["app-resolution"] = null
        map["app-apn"] = null
        map["app-os"] = null
        map["app-osv"] = null
        map["app-clientip"] = null
        map["app-city"] = null
        val keyValueMap: MutableMap<String, String> = HashMap()
        keyValueMap["Max-Age"] = "1209600"//2周
        // Domain and Path match those used at injection so the removal addresses the same cookies.
        keyValueMap["Domain"] = domain
        keyValueMap["Path"] = "/"
        return ClearCookieItem(url, map, keyValueMap)
    }

    /**
     * Builds one injection item for a domain from device, login, network and screen data, read
     * fresh on each call, so the four items in buildCookies are rebuilt separately.
     */
    private fun buildCommonCookie(url: String, domain: String) : InjectCookieItem {
        val cookieHashMap = HashMap<String, String>()
        cookieHashMap["tk"] = IdentityProvider.device.getDeviceId()
        cookieHashMap["channelid"] = appChannel
        cookieHashMap["osv"] = DeviceInfo.getOsVersion().toString()
        val model = DeviceInfo.getModel()
        // A non-empty model is passed through the string formatter; an empty one becomes
        // "undefined".
        cookieHashMap["model"] = if (model.length > 0) {
            UtilProvider.string.format(model)
        } else {
            "undefined"
        }
        val brand = DeviceInfo.getBrand()
        // brand is "undefined" when the brand string is empty.
        cookieHashMap["brand"] = if (brand.length > 0) {
            UtilProvider.string.format(brand)
        } else {
            "undefined"
        }
        cookieHashMap["networktype"] = UtilProvider.network.getNetworkReadable()
        // 当前网络是否是离线
        cookieHashMap["isoffline"] = if (OfflineManager.getInstance().offlineInfo != null) {
            "1"
        } else {
            "0"
        }
        if ("0" != LoginInfo.uid) {
            cookieHashMap["uid"] = LoginInfo.uid
        }
        // uid, PPU and Safe-PPU are copied straight from LoginInfo; a uid of "0" is written as is,
        // which clearCookies later reads as uid=0.
        cookieHashMap["uid"] = LoginInfo.uid
        cookieHashMap["PPU"] = LoginInfo.ppu
        cookieHashMap["Safe-PPU"] = LoginInfo.safePpu
        val context = UtilProvider.app.getContext()
        // apn
        var networkType: String? = null
        // Non-mobile networks report their type name, e.g. "WIFI"; mobile ones report extraInfo,
        // or "MOBILE#[]" when that is null. Any exception leaves the value null, which becomes an
        // empty string.
        try {
            val activeNetworkInfo = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .activeNetworkInfo
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable) {
                val typeName = activeNetworkInfo.typeName
                networkType = if (!"MOBILE".equals(typeName, ignoreCase = true)) {
                    typeName
                } else {
                    activeNetworkInfo.extraInfo ?: "$typeName#[]"
                }
            }
        } catch (e: Exception) {
            // no-op
        }
        val appNetworkType = networkType ?: ""
        val apn: String
        var encode = ""
        // 对apn进行编码
        if (!TextUtils.isEmpty(appNetworkType)) {
            try {
                // Encoding makes the value cookie-safe, e.g. "MOBILE#[]" becomes
                // "MOBILE%23%5B%5D"; on failure encode stays empty.
                encode = URLEncoder.encode(appNetworkType, "utf-8")
            } catch (e: UnsupportedEncodingException) {
                // no-op
            }
        }
        apn = encode
        var widthRet = 0
        var heightRet = 0
        val screenPoint = Point()
        // Prefers the display's real size; when no display is available or the width is 0, the
        // displayMetrics size is used, e.g. 1080 by 2400 gives "1080_2400".
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        val display = manager?.defaultDisplay
        if (display != null) {
            display.getRealSize(screenPoint)
            widthRet = screenPoint.x
            heightRet = screenPoint.y
        }
        if (widthRet <= 0) {
            val dm = context.resources.displayMetrics
            widthRet = dm.widthPixels
            heightRet = dm.heightPixels
        }

        // 客户端分辨率
        val resolution = widthRet.toString() + "_" + heightRet

        cookieHashMap["app-resolution"] = resolution
        // 网络模式，仅在同意隐私政策后上报
        cookieHashMap["app-apn"] = if (ZZPrivacyPolicy.isPolicyAgreed()) {
            apn
        } else ""
        cookieHashMap["app-os"] = "android"
        cookieHashMap["app-osv"] = DeviceInfo.getOsVersion().toString()

        // 安卓标识
        cookieHashMap["t"] = "231"
        // Both t and zz_t carry "231"; the "t=231;" form is what clearCookies treats as a reason
        // to clear.
        cookieHashMap["zz_t"] = "231"
        val keyValueMap: MutableMap<String, String> = HashMap()
        keyValueMap["Max-Age"] = "1209600" //2周
        keyValueMap["Domain"] = domain
        keyValueMap["Path"] = "/"
        return InjectCookieItem(url, cookieHashMap, keyValueMap)
    }
}
