/*
 * Network init hook that gives the OkHttp builder a React Native cookie container whose jar cannot
 * be replaced.
 */
package app.rn.support

import com.ralsavex.module.network.okhttpwrapper.init.IInitNetwork
import okhttp3.OkHttpClient

class CookieJarNetworkInit : IInitNetwork {
    override fun init(builder: OkHttpClient.Builder) {
        builder.cookieJar(NoOpCookieJarContainer())
    }
}
