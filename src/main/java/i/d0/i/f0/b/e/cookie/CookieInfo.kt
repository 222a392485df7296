package i.d0.i.f0.b.e.cookie

import com.ralsavex.module.webview.container.WebContainer

object CookieInfo {
    /**
     * Filled once on first access, so later channel or version changes are not reflected; the map
     * is mutable and shared.
     */
    val headers: MutableMap<String, String> = HashMap<String, String>().apply {
        put(
            "t",
            WebContainer.channel
        )
        put(
            "v",
            WebContainer.getContainerVersionName()
        )
    }

    /**
     * Data written with every synced cookie: the common headers, plus empty lat and lon when the
     * location cookies are to be cleared.
     */
    fun syncCookieData(withLocation: Boolean): MutableMap<String, String> {
        val data = HashMap(headers)
        if (withLocation) {
            data["lat"] = ""
            data["lon"] = ""
        }
        return data
    }

    /**
     * Data handed to the clear rules of a url that is not in the whitelist.
     */
    fun clearCookieData(): MutableMap<String, String> = HashMap(headers)
}
