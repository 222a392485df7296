/*
 * Adapts a GloryVo network callback to a DataCallback. Errors, failure responses, null data and an
 * empty list all end in onFailure. Non-empty data is delivered only while the owner is at least
 * STARTED, and is otherwise dropped with neither callback.
 */
package app.glory.callback

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ralsavex.zennolio.glory.GloryVo
import com.ralsavex.module.network.retrofitzz.ZZCallback
import app.callback.DataItem
import app.tracking.click.callback.DataCallback

class GloryCallback constructor(private val owner: LifecycleOwner, private val callback: DataCallback<DataItem>?) : ZZCallback<GloryVo>(owner) {
    override fun onError(throwable: Throwable) {
        callback?.onFailure()
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        callback?.onFailure()
    }

    override fun onSuccess(data: GloryVo?) {
        if (data == null || data.list.isNullOrEmpty()) {
            callback?.onFailure()
            return
        }
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            callback?.onData(data)
        }
    }
}
