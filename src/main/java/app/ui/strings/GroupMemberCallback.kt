package app.ui.strings

import app.upload.callback.ResultListener
import com.ralsavex.zennolio.im.bean.IMJSBean
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * Hands the result of a group member search to an H5 [ResultListener]: the members of [groupId]
 * that matched, as an [IMJSBean] with the same member fields as
 * [ImSessionManager.getGroupMemberList] (userID, nickName, faceUrl) and no further page.
 */
class GroupMemberCallback(
    private val groupId: String,
    private val listener: ResultListener?
) : V2TIMValueCallback<HashMap<String, List<V2TIMGroupMemberFullInfo>>> {

    override fun onSuccess(result: HashMap<String, List<V2TIMGroupMemberFullInfo>>?) {
        val members = result?.get(groupId).orEmpty().map {
            mapOf("userID" to it.userID, "nickName" to it.nickName, "faceUrl" to it.faceUrl)
        }
        listener?.onSuccess(IMJSBean(members, 0L))
    }

    override fun onError(code: Int, desc: String?) {
        listener?.onError(code, desc)
    }
}
