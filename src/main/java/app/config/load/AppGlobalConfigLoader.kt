/*
 * Loads the app config by creating AppGlobalConfigApi from ZZCallHolder.redirectConfig and
 * enqueuing its POST. The callback comes from the inherited createCallback wrapping netCallback.
 * As in the other loaders, the owner parameter is unused and null is passed instead.
 */
package app.config.load

import androidx.lifecycle.LifecycleOwner
import app.callback2.ZZCallHolder
import i.d0.e.l.callback.CallbackFactory
import i.d0.e.l.callback.ResultCallback
import app.config.api.AppGlobalConfigApi
import com.ralsavex.zennolio.apollo.vo.AppGlobalConfigVo

class AppGlobalConfigLoader : CallbackFactory(), AppGlobalConfigLoaderApi {
    override fun loadConfig(owner: LifecycleOwner?, netCallback: ResultCallback<AppGlobalConfigVo>) {
        ZZCallHolder.redirectConfig.create(AppGlobalConfigApi::class.java)
            .fetchAppConfig()
            .enqueue(createCallback(null, netCallback))
    }
}
