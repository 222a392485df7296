/*
 * Decides, per page URL, which cookies a webview should write and which it should blank.
 * loadCookies looks the URL host up in WhiteListManager and, only on a match, returns one entry
 * for the matched domain plus three fixed parent domains, each filled from ParamsProviderHolder.
 * storeCookies scans an incoming cookie string for marker values. On a hit it returns false with a
 * list of cookie names to null out for the host's parent domains; otherwise it returns true with
 * no list. Both build helpers set the same Max-Age, Domain and Path attributes.
 */
package app.webview.bridge

import android.net.Uri
import app.api.AppInfoService
import app.base.util.ServiceRegistry
import app.log.Logger2
import app.web.util.ParamsProviderHolder
import com.ralsavex.module.webview.container.buz.whitelist.WhiteListManager
import java.util.regex.Pattern
import webview.delegate.CookieProvider
import i.d0.i.f0.b.e.cookie.model.CookieInterceptConfig
import i.d0.i.f0.b.e.cookie.model.UrlClearCookieData
import i.d0.i.f0.b.e.cookie.model.UrlSyncCookieConfig
import i.d0.i.f0.b.e.cookie.model.UrlSyncCookieData

/**
 * webview cookie同步与清理委托
 *
 */
class CookieManagerImpl : CookieProvider {
    override fun isCookieEnabled(): Boolean {
        return false
    }

    override fun loadCookies(url: String, commonData: MutableMap<String, String>): UrlSyncCookieConfig {
        val cookies = arrayListOf<UrlSyncCookieData>()
        try {
            val targetUrl = url
            // A host outside the whitelist yields an empty config, so such pages get no cookies.
            val domain = findWhiteListDomain(targetUrl) ?: return UrlSyncCookieConfig(cookies)

            cookies.add(buildCookieEntry(targetUrl, domain))
            // Nothing removes duplicates, so a matched domain equal to one of these fixed domains
            // is listed twice.
            cookies.add(buildCookieEntry(targetUrl, ".shop.example"))
            cookies.add(buildCookieEntry(targetUrl, ".portal.example"))
            cookies.add(buildCookieEntry(targetUrl, ".partner.example"))
        } catch (tr: Throwable) {
            // 出错时返回已加入的cookie
        }
        return UrlSyncCookieConfig(cookies)
    }

    override fun storeCookies(url: String, cookies: String?, commonData: MutableMap<String, String>): CookieInterceptConfig {
        val ck = cookies
        // phase1 : "uid=0"
        var needClean = false
        if (ck == null) {
            return CookieInterceptConfig(true, null)
        } else if (ck.contains("uid=0")) {
            needClean = true
            Logger2.log("clearCookies clear phase1")
        } else if (ck.contains("t=231;")) { // phase2 : "t=231;"
            needClean = true
            Logger2.log("clearCookies clear phase2")
        } else if (ck.contains("v=${(ServiceRegistry.appInfo as AppInfoService).versionName};")) {
            needClean = true
            Logger2.log("clearCookies clear phase2")
        } else {
            // phase3 : 匹配PPU值
            val ppuPattern = Pattern.compile("PPU=[\\S]*;")
            val ppuMatcher = ppuPattern.matcher(ck)
            while (ppuMatcher.find()) {
                val ppu = ppuMatcher.group()
                if (ppu != null && (ppu.contains("SF=RALSAVEX") || ppu.contains("UID=0"))) {
                    needClean = true
                    break
                }
            }
            if (needClean) {
                Logger2.log("clearCookies clear phase3")
            }
        }

        if (!needClean) {
            return CookieInterceptConfig(true, null)
        }

        // 开始寻找白名单，确定需要提取哪些域名的cookie
        var host = findWhiteListDomain(url)
        // Prefers the whitelist domain, falls back to the raw host, and skips clearing when
        // neither exists.
        if (host.isNullOrEmpty()) {
            host = Uri.parse(url).host
        }
        if (host == null) {
            return CookieInterceptConfig(true, null)
        }

        // 找到要清空的cookie列表
        val clearData = arrayListOf<UrlClearCookieData>()
        // Suffixes alone pick the list: m.partner.example clears .partner.example and
        // .portal.example, a.portal.example clears .portal.example, and any other host gets an
        // empty list but still returns false.
        if (host.endsWith(".portal.example")) {
            clearData.add(buildClearCookie(url, ".portal.example"))
        }
        if (host.endsWith(".partner.example")) {
            clearData.add(buildClearCookie(url, ".partner.example"))
            clearData.add(buildClearCookie(url, ".portal.example"))
        }

        return CookieInterceptConfig(false, clearData)
    }

    private fun findWhiteListDomain(url: String): String? {
        val uri = Uri.parse(url) ?: return null
        return WhiteListManager.instance.findMatchingDomain(uri.host)
    }

    private fun buildClearCookie(url: String, domain: String): UrlClearCookieData {
        // Each name maps to null, so the entry names cookies without values; the cast below
        // changes only the declared type.
        val cookies = hashMapOf<String, String?>(
            "tk" to null,
            "channelid" to null,
            "osv" to null,
            "model" to null,
            "brand" to null,
            "networktype" to null,
            "isoffline" to null,
            "uid" to null,
            "app-resolution" to null,
            "app-apn" to null,
            "app-os" to null,
            "app-osv" to null,
            "app-clientip" to null,
            "app-city" to null
        )
        // 1209600 seconds is 14 days; buildCookieEntry uses the same attributes.
        val attrs = hashMapOf<String, String>(
            "Max-Age" to "1209600",
            "Domain" to domain,
            "Path" to "/"
        )
        @Suppress("UNCHECKED_CAST")
        return UrlClearCookieData(url, cookies as Map<String, String>, attrs)
    }

    private fun buildCookieEntry(url: String, domain: String): UrlSyncCookieData {
        // Read on every call, so each entry reflects the parameters current at that moment.
        val cookies = ParamsProviderHolder.getParams()
        val attrs = hashMapOf<String, String>(
            "Max-Age" to "1209600",
            "Domain" to domain,
            "Path" to "/"
        )
        return UrlSyncCookieData(url, cookies, attrs)
    }

    override fun getCookie(): String? {
        return null
    }
}
