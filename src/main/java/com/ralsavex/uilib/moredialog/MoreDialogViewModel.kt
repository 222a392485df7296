/*
 * Supplies the content of the more dialog. The view model exposes the optional params as read-only
 * properties and offers uiFlow for the dialog content. Collecting uiFlow either emits preloaded
 * content at once, or enqueues a request and suspends until ContinuationCallback resumes it.
 * Errors never throw through the flow; they arrive as Result.failure.
 */
package com.ralsavex.uilib.moredialog

import androidx.lifecycle.ViewModel
import app.callback2.ZZCallHolder
import app.channel2.MoreDialogApi
import com.ralsavex.module.network.retrofitzz.ZZCallback
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class MoreDialogViewModel(
    private val data: MoreDialogParams?
) : ViewModel() {

    /**
     * Built only on first access, so a dialog with preloaded content never creates the client.
     */
    private val remoteRepository: MoreDialogApi by lazy {
        ZZCallHolder.redirectConfig.create(MoreDialogApi::class.java)
    }

    // Emits the preloaded dialog data if present, otherwise requests it from the server
    val uiFlow: Flow<Result<MoreDialogVo>> = flow {
        // The flow is cold: each new collector runs this check again, and without preloaded
        // content each collector sends its own request.
        if (null != data?.moreDialogVo) {
            emit(Result.success(data.moreDialogVo))
        } else {
            emit(getMoreDialogVoByNet())
        }
    }

    val abTest: String?
        get() = data?.abTest

    val channelItems: List<ChannelItemConfig>?
        get() = data?.channelItems

    val clickItem: String?
        get() = data?.clickItem

    val keyword: String?
        get() = data?.keyword

    val keywordExtParam: String?
        get() = data?.keywordExtParam

    /**
     * Both this flag and isDebug fall back to false when the params or the flag are null.
     */
    val showChannelSection: Boolean
        get() = data?.showChannelSection ?: false

    val tabId: String?
        get() = data?.tabId

    val uid: String?
        get() = data?.uid

    val zpmPageId: String?
        get() = data?.zpmPageId

    val isDebug: Boolean
        get() = data?.isDebug ?: false


       /**
        * Returns a failure without sending any request when zpmPageId is null. Otherwise it
        * suspends until one of the callback methods resumes the continuation.
        */
       private suspend fun getMoreDialogVoByNet(): Result<MoreDialogVo> =
        suspendCancellableCoroutine { continuation ->
            val zpmPageId = zpmPageId
            if (null == zpmPageId) {
                continuation.resume(Result.failure(Throwable("zpm page id is null")))
                return@suspendCancellableCoroutine
            }
            remoteRepository.getMoreItemComponent(
                zpmPageId, data?.extend, data?.custom
            ).enqueue(ContinuationCallback(continuation))
            return@suspendCancellableCoroutine
        }

    class ContinuationCallback(
        private val continuation: CancellableContinuation<Result<MoreDialogVo>>,
    ) : ZZCallback<MoreDialogVo>() {

        override fun onError(throwable: Throwable) {
            continuation.resume(Result.failure(throwable))
        }

        /**
         * The response code and message are dropped, so callers only see a fixed message.
         */
        override fun onFail(respCode: Int, errMsg: String?) {
            continuation.resume(Result.failure(Throwable("respCode not equals to 0")))
        }

        override fun onSuccess(data: MoreDialogVo?) {
            // A successful response with no body counts as a failure, so a success Result always
            // holds a non-null object.
            if (data == null) {
                continuation.resume(Result.failure(Throwable("response obj is null")))
                return
            }
            continuation.resume(Result.success(data))
        }

    }
}
