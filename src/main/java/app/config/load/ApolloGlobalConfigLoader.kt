/*
 * Loads the global config over the network through ApolloGlobalConfigApi. It builds the service
 * from ZZCallHolder.redirectConfig and calls fetchGlobalConfig rather than fetchNetProxyConfig.
 * The result reaches the caller through a callback made by CallbackFactory.
 */
package app.config.load

import androidx.lifecycle.LifecycleOwner
import app.callback2.ZZCallHolder
import i.d0.e.l.callback.CallbackFactory
import i.d0.e.l.callback.ResultCallback
import app.config.api.ApolloGlobalConfigApi
import com.ralsavex.zennolio.apollo.vo.ApolloGlobalConfigVo

/**
 * Apollo全局配置加载器
 */
class ApolloGlobalConfigLoader : CallbackFactory(), ApolloGlobalConfigLoaderApi {
    /**
     * Owner is ignored; createCallback gets null and wraps netCallback, the only path the response
     * takes.
     */
    override fun loadConfig(owner: LifecycleOwner?, netCallback: ResultCallback<ApolloGlobalConfigVo>) {
        ZZCallHolder.redirectConfig.create(ApolloGlobalConfigApi::class.java).fetchGlobalConfig()
            .enqueue(createCallback(null, netCallback))
    }
}
