package app.config.load

import androidx.lifecycle.LifecycleOwner
import app.modules.main.base.callback.ResultCallback
import com.ralsavex.zennolio.apollo.vo.AppGlobalConfigVo

/**
 * Loads the app global config asynchronously and reports it through a ResultCallback.
 */
interface AppGlobalConfigLoaderApi {
    fun loadConfig(owner: LifecycleOwner?, netCallback: ResultCallback<AppGlobalConfigVo>)
}
