package app.base.module.net.client

import app.network.ZZNetworkManager
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation
import com.ralsavex.module.network.okhttpwrapper.init.IInitNetwork
import com.ralsavex.module.network.okhttpwrapper.init.InitManager
import okhttp3.OkHttpClient

/**
 * Makes OkHttp clients for plain requests outside Retrofit (the React Native bundle config, ...).
 * Once the network has booted, a client made from the app's shared one (same proxy, trusted
 * certificates, interceptors and pools); before that, one built from the same initializers the
 * network boot applies, each initializer class once.
 */
object OkHttpClientFactory {

    @JvmStatic
    fun createOkHttpClient(): OkHttpClient {
        ZZNetworkManager.getOkHttpClient()?.let { return it.newBuilder().build() }
        val inits = ArrayList<IInitNetwork?>()
        val initManager = InitManager()
        inits.addAll(initManager.innerInitList())
        inits.addAll(initManager.otherInitList())
        inits.addAll(ZZNetworkManager.getConfig().networkInits)
        val builder = OkHttpClient.Builder()
        val applied = HashSet<String>()
        for (init in inits) {
            if (init != null && applied.add(init.javaClass.name)) {
                init.init(builder)
            }
        }
        return NBSOkHttp3Instrumentation.builderInit(builder)
    }

    /** The same as [createOkHttpClient], under the name the React Native client provider uses. */
    @JvmStatic
    fun create(): OkHttpClient = createOkHttpClient()
}
