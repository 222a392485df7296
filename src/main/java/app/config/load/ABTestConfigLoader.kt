/*
 * Fetches the A/B test config by creating ABTestConfigApi from ZZCallHolder.redirectConfig and
 * enqueuing fetchConfig with a callback built by the inherited createCallback around netCallback.
 * The owner argument is not forwarded; null is passed in its place.
 */
package app.config.load

import androidx.lifecycle.LifecycleOwner
import app.callback2.ZZCallHolder
import i.d0.e.l.callback.CallbackFactory
import i.d0.e.l.callback.ResultCallback
import app.config.api.ABTestConfigApi
import com.ralsavex.zennolio.apollo.vo.ABTestConfigVo

class ABTestConfigLoader : CallbackFactory(), ABTestConfigLoaderApi {
    override fun loadConfig(owner: LifecycleOwner?, netCallback: ResultCallback<ABTestConfigVo>) {
        ZZCallHolder.redirectConfig.create(ABTestConfigApi::class.java)
            .fetchConfig()
            .enqueue(createCallback(null, netCallback))
    }
}
