/*
 * React Native cookie container subclass whose jar can never be replaced through setCookieJar.
 */
package app.rn.support

import com.facebook.react.modules.network.ReactCookieJarContainer
import okhttp3.CookieJar

class NoOpCookieJarContainer : ReactCookieJarContainer() {
    // 即使 RN 内部调用了 set，我们也把它“吞了”。
    override fun setCookieJar(cookieJar: CookieJar?) {
        // 不做任何事
    }
}
