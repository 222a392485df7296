/*
 * Contract for requesting ABTestConfigVo asynchronously and receiving it through a ResultCallback.
 */
package app.config.load

import androidx.lifecycle.LifecycleOwner
import i.d0.e.l.callback.ResultCallback
import com.ralsavex.zennolio.apollo.vo.ABTestConfigVo

interface ABTestConfigLoaderApi {
    fun loadConfig(owner: LifecycleOwner?, netCallback: ResultCallback<ABTestConfigVo>)
}
