/*
 * Adapts the member material network response to a DataCallback. It passes non-null data on while
 * the lifecycle owner is at least started, and reports null data, errors and failed responses as
 * failures.
 */
package app.tracking.click.member

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.tracking.click.callback.DataCallback
import app.callback.DataItem
import com.ralsavex.zennolio.common.config.member.MemberMaterialVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

/**
 * 会员素材回调
 */
internal class MemberMaterialCallback(
    private val lifecycleOwner: LifecycleOwner,
    private val callback: DataCallback<DataItem>?
) : ZZCallback<MemberMaterialVo>(lifecycleOwner) {

    override fun onSuccess(data: MemberMaterialVo?) {
        when {
            data != null -> {
                val currentState = lifecycleOwner.lifecycle.currentState
                when {
                    // When the owner is below started, non-null data is dropped and neither onData
                    // nor onFailure is called.
                    !currentState.isAtLeast(Lifecycle.State.STARTED) -> {
                        // 生命周期未进入开始状态, 不再回调数据
                        return
                    }

                    else -> {
                        callback?.onData(data)
                    }
                }
            }

            else -> {
                // A null body counts as a failure, the same as a transport error or a failed
                // response code below.
                callback?.onFailure()
            }
        }
    }

    override fun onError(throwable: Throwable) {
        callback?.onFailure()
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        callback?.onFailure()
    }
}
