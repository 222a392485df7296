/*
 * Plugs into OkHttp client setup by adding a UserAgentInterceptor, built from the given
 * NetworkBoot, to each builder passed to init.
 */
package app.boot2

import com.ralsavex.zennolio.module.boot.NetworkBoot
import com.ralsavex.module.network.okhttpwrapper.init.IInitNetwork
import okhttp3.OkHttpClient

/** 网络Boot初始化器  */
public class NetworkInitializer(private val boot: NetworkBoot) : IInitNetwork {
    override fun init(builder: OkHttpClient.Builder) {
        builder.addInterceptor(UserAgentInterceptor(boot))
    }
}
