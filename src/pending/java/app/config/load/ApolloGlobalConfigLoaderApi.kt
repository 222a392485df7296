package app.config.load

import androidx.lifecycle.LifecycleOwner
import app.modules.main.base.callback.ResultCallback
import com.ralsavex.zennolio.apollo.vo.ApolloGlobalConfigVo

/**
 * Loads the Apollo global config asynchronously and reports it through a ResultCallback.
 */
interface ApolloGlobalConfigLoaderApi {
    fun loadConfig(owner: LifecycleOwner?, netCallback: ResultCallback<ApolloGlobalConfigVo>)
}
