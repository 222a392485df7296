/*
 * Declares the Retrofit endpoint that loads a group's chat history for a user who is not a member;
 * it sends a ZZRequestVo body map and returns a list of ChatMessageHistoryVo records.
 */
package im.api

import com.ralsavex.zennolio.business.im.vo.ChatMessageHistoryVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo

import app.callback2.NetworkCall

import retrofit2.http.Body
import retrofit2.http.POST

interface ChatHistoryApi {

    /**
     * 非群成员获取群历史聊天
     */
    @POST("/bellania/hero_message/getGroupChatMsgContentForNotMember")
    fun getGroupChatMsgContentForNotMember(
        @Body request: ZZRequestVo<Map<String, Any>>
    ): NetworkCall<List<ChatMessageHistoryVo>>

}
