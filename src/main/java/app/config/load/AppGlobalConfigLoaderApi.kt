/*
 * Contract for requesting AppGlobalConfigVo asynchronously and receiving the result via a
 * ResultCallback.
 */
package app.config.load

import androidx.lifecycle.LifecycleOwner
import i.d0.e.l.callback.ResultCallback
import com.ralsavex.zennolio.apollo.vo.AppGlobalConfigVo

interface AppGlobalConfigLoaderApi {
    fun loadConfig(owner: LifecycleOwner?, netCallback: ResultCallback<AppGlobalConfigVo>)
}
