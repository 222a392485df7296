package app.ui.strings

import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMUserStatus

/**
 * IM SDK listener that passes pushed user status changes to the listener as (userID, statusType)
 * pairs, like UserStatusCallback does for a query.
 */
class UserStatusListener(
    private val listener: (List<Pair<String, Int>>) -> Unit
) : V2TIMSDKListener() {

    override fun onUserStatusChanged(userStatusList: List<V2TIMUserStatus>?) {
        listener(userStatusList.toStatusPairs())
    }
}
