/*
 * Describes a group chat member whose fields Gson fills from either the short keys or the
 * imGroupChatUid-prefixed keys.
 */
package com.ralsavex.zennolio.business.im.vo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChatGroupUserVo(
    @SerializedName(value = "uid", alternate = ["imGroupChatUid"])
    val uid: String?,
    @SerializedName(value = "avatar", alternate = ["imGroupChatUidAvatar"])
    val avatar: String?,
    @SerializedName(value = "name", alternate = ["imGroupChatUidNickName"])
    val name: String?,
    @SerializedName(value = "memberIconUrl", alternate = ["imGroupChatUidMemberLevelUrl"])
    val memberIconUrl: String?,
) {

    override fun toString(): String {
        return "ChatGroupUserVo(uid=$uid, avatar=$avatar, name=$name, memberIconUrl=$memberIconUrl)"
    }
}
