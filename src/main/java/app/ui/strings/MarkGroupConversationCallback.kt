package app.ui.strings

import android.util.Log
import com.tencent.imsdk.v2.V2TIMConversationOperationResult
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * Result of setting the custom mark on the group session of [groupID]:
 * a conversation the SDK could not mark, or a failed call, is logged.
 */
class MarkGroupConversationCallback(
    private val groupID: String
) : V2TIMValueCallback<List<V2TIMConversationOperationResult>> {

    override fun onSuccess(results: List<V2TIMConversationOperationResult>?) {
        results.orEmpty().filter { it.resultCode != 0 }.forEach {
            Log.w(TAG, "mark ${it.conversationID} failed: ${it.resultCode} ${it.resultInfo}")
        }
    }

    override fun onError(code: Int, desc: String?) {
        Log.w(TAG, "mark group_$groupID failed: $code $desc")
    }

    private companion object {
        const val TAG = "MarkGroupConversation"
    }
}
