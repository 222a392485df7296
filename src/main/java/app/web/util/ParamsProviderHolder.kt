package app.web.util

import com.ralsavex.zennolio.module.network.header.NetworkHeaderManager

/**
 * Supplies the parameters that the web cookies carry (platform, version, channel, token, uid,
 * screen size ...): the app's cookie map as it stands when asked, so a later login or channel
 * change shows up in the next sync.
 */
object ParamsProviderHolder {

    fun getParams(): Map<String, String> {
        return NetworkHeaderManager.CookieParams.getCookies()
    }
}
