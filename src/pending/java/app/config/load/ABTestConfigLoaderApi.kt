package app.config.load

import androidx.lifecycle.LifecycleOwner
import app.modules.main.base.callback.ResultCallback
import com.ralsavex.zennolio.apollo.vo.ABTestConfigVo

/**
 * Loads the A/B test config asynchronously and reports it through a ResultCallback.
 */
interface ABTestConfigLoaderApi {
    fun loadConfig(owner: LifecycleOwner?, netCallback: ResultCallback<ABTestConfigVo>)
}
