/*
 * Sends an edit-check request for a streams URL and publishes the answer through a single live
 * event. requestEditCheck enqueues the call with a callback bound to the given lifecycle owner. On
 * success the callback posts the result paired with the URL it was asked about, so observers can
 * match answers to requests. A transport error shows a network-error message, and a server failure
 * shows the server's message; neither of these posts to the event.
 */
package app.peers.misc

import androidx.lifecycle.LifecycleOwner
import app.callback2.ZZCallHolder
import app.logout.api.MineApi
import com.ralsavex.zennolio.business.mine.vo.EditCheckVo
import com.ralsavex.zennolio.business.peers.utils.SingleLiveEvent
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.module.network.retrofitzz.ZZCallback
import kotlin.Pair

object EditCheckManager {

    /**
     * 禁止编辑查询请求
     */
    fun requestEditCheck(lifecycleOwner: LifecycleOwner?, streamsUrl: String?) {
        // With no owner the callback could not be bound, and a blank URL has nothing to check, so
        // no request is sent.
        if (lifecycleOwner == null || streamsUrl.isNullOrBlank()) {
            return
        }
        ZZCallHolder
            .create(MineApi::class.java).isEditCheck(streamsUrl)
            .enqueue(
                EditCheckCallback(
                    lifecycleOwner,
                    streamsUrl
                )
            )
    }

    /**
     * checkResult 事件
     */
    val checkResultEvent = SingleLiveEvent<Pair<EditCheckVo?, String>>()

    internal class EditCheckCallback(owner: LifecycleOwner, private val value: String) :
        ZZCallback<EditCheckVo>(owner) {
        override fun onError(throwable: Throwable) {
            CommonUtils.showNetworkError()
        }

        override fun onFail(respCode: Int, errMsg: String?) {
            CommonUtils.showToastMessage(errMsg)
        }

        override fun onSuccess(editCheckVo: EditCheckVo?) {
            // The URL is paired with the result because one event is shared by all requests.
            checkResultEvent.value = Pair(editCheckVo, value)
        }
    }
}
