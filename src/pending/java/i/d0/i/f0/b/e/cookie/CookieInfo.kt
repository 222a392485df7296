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
}
