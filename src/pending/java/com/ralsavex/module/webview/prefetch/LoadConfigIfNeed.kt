/*
 * Starts loading the prefetch config unless the status is 1, or the status is 3 and under three
 * minutes (180000 ms) have passed since lastLoadTime.
 */
package com.ralsavex.module.webview.prefetch

suspend fun loadConfigIfNeed() {
    when (WebPrefetch.configStatus) {
        1 -> return
        3 -> {
            val now = System.currentTimeMillis()
            val timeGap = 1000 * 60 * 3
            // timeGap之内，不重新加载配置
            if (now - WebPrefetch.lastLoadTime < timeGap) {
                return
            }
        }
    }
    WebPrefetch.configStatus = 1
    PrefetchRequest.loadPrefetchConfig(configLoaded)
}
