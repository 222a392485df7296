/*
 * Exposes the list from ImSessionManager's initial-conversation listener as LiveData. The listener
 * is registered once, on first use of the object, and each success replaces the whole list, while
 * errors are ignored. loadGroupConversation only forwards a lookup and leaves the stored list
 * alone.
 */
package app.leads.grab

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.conversation.vo.IMConversationVo
import app.ui.strings.ImSessionManager
import app.upload.callback.TypedResultListener

object GroupConversationStore {

    /**
     * Created without a value, so it reads null until the first success.
     */
    private val mutableConversations = MutableLiveData<List<IMConversationVo>>()
    val conversations: LiveData<List<IMConversationVo>> = mutableConversations

    init {
        ImSessionManager.addInitialConversationListener(
            object : TypedResultListener<List<IMConversationVo>> {
                override fun onSuccess(result: List<IMConversationVo>?) {
                    mutableConversations.value = result
                }

                override fun onError(errorCode: Int, errorMessage: String?) {
                }
            }
        )
    }

    fun loadGroupConversation(
        groupId: String,
        listener: TypedResultListener<IMConversationVo?>,
    ) {
        // false: the id is looked up as a group conversation
        ImSessionManager.getConversation(groupId, false, listener)
    }
}
