package app.ui.strings

import com.tencent.imsdk.v2.V2TIMUserStatus
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * Hands the answer of V2TIMManager.getUserStatus to the listener as (userID, statusType) pairs;
 * statusType 1 means online. Errors are dropped.
 */
class UserStatusCallback(
    private val listener: (List<Pair<String, Int>>) -> Unit
) : V2TIMValueCallback<List<V2TIMUserStatus>> {

    override fun onSuccess(t: List<V2TIMUserStatus>?) {
        listener(t.toStatusPairs())
    }

    override fun onError(code: Int, desc: String?) {
    }
}

/** (userID, statusType) of each status with a user id. */
internal fun List<V2TIMUserStatus>?.toStatusPairs(): List<Pair<String, Int>> =
    this?.mapNotNull { status -> status.userID?.let { Pair(it, status.statusType) } } ?: emptyList()
