package app.ui.strings

import android.util.Log
import com.tencent.imsdk.v2.V2TIMConversationOperationResult
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * Result of marking the temporary group sessions ([tempIds], "group_" ids) hidden in the IM
 * session list: each conversation the SDK could not mark is logged, as is a failed call.
 */
class HideConversationsCallback(
    private val tempIds: List<String>
) : V2TIMValueCallback<List<V2TIMConversationOperationResult>> {

    override fun onSuccess(results: List<V2TIMConversationOperationResult>?) {
        results.orEmpty().filter { it.resultCode != 0 }.forEach {
            Log.w(TAG, "hide ${it.conversationID} failed: ${it.resultCode} ${it.resultInfo}")
        }
    }

    override fun onError(code: Int, desc: String?) {
        Log.w(TAG, "hide temp groups $tempIds failed: $code $desc")
    }

    private companion object {
        const val TAG = "HideConversations"
    }
}
