package app.zz.hero.common.util

import app.util2.ProxyDetector

/**
 * Whether the device's network goes through a proxy (system proxy selector or the active
 * network's HTTP proxy).
 */
object NetProxyChecker {

    @JvmStatic
    fun hasProxy(): Boolean = ProxyDetector.detectProxy()
}
