/*
 * Implements ConfigFetchable for the net proxy config. observe builds ApolloGlobalConfigApi from
 * ZZCallHolder.redirectConfig, calls fetchNetProxyConfig and hands netCallback to
 * DelegatingCallback. Two of the three flags depend on ProxyDetector, while retry is fixed to
 * true.
 */
package app.config.load

import androidx.lifecycle.LifecycleOwner
import app.modules.lib.base.data.callback.DataCallback
import app.callback2.ZZCallHolder as CallHolder
import i.d0.e.l.callback.DelegatingCallback
import i.d0.e.l.callback.RedirectBase
import app.util2.ProxyDetector
import app.config.api.ApolloGlobalConfigApi
import com.ralsavex.zennolio.apollo.vo.ApolloGlobalConfigVo

/** Fetches the net proxy operation config. */
class ApolloGlobalConfigFetcher : RedirectBase(), ConfigFetchable<ApolloGlobalConfigVo> {
    /**
     * The owner parameter is not used, so delivery does not depend on any lifecycle.
     */
    override fun observe(owner: LifecycleOwner?, netCallback: DataCallback<ApolloGlobalConfigVo>) {
        CallHolder.redirectConfig.create(ApolloGlobalConfigApi::class.java)
            .fetchNetProxyConfig().enqueue(DelegatingCallback(netCallback))
    }

    /**
     * These are expression bodies, so ProxyDetector is queried again on every call and no result
     * is stored.
     */
    override fun isCacheAllowed(): Boolean = ProxyDetector.detectProxy()
    override fun isRetryable(): Boolean = true
    override fun isPreloadEnabled(): Boolean = ProxyDetector.isProxyEnabled()
}
