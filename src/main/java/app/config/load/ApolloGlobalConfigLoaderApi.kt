/*
 * Contract for requesting ApolloGlobalConfigVo asynchronously, given an optional lifecycle owner
 * and a ResultCallback.
 */
package app.config.load

import androidx.lifecycle.LifecycleOwner
import i.d0.e.l.callback.ResultCallback
import com.ralsavex.zennolio.apollo.vo.ApolloGlobalConfigVo

interface ApolloGlobalConfigLoaderApi {
    fun loadConfig(owner: LifecycleOwner?, netCallback: ResultCallback<ApolloGlobalConfigVo>)
}
