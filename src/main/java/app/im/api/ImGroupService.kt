/*
 * Declares asynchronous IM group and chat lookups. Each method returns nothing and delivers its
 * result to a ResultCallback, passed along with a LifecycleOwner. Callers pick nullability per
 * method: three methods accept a null owner, and chatId, uid and clueId may be null, while
 * groupId, targetUid and tempGroupId may not.
 */
package app.im.api

import androidx.lifecycle.LifecycleOwner
import i.d0.e.l.callback.ResultCallback
import com.google.gson.JsonObject
import com.ralsavex.zennolio.business.im.vo.C2CUserInfoVo
import com.ralsavex.zennolio.userpermission.vo.GroupChatCommodifyConfigVO
import com.ralsavex.zennolio.business.im.vo.TempGroupStateVo

interface ImGroupService {
    fun getGroupChatCommodifyConfig(
        lifecycleOwner: LifecycleOwner,
        chatId: String?,
        netCallback: ResultCallback<GroupChatCommodifyConfigVO?>
    )

    fun getC2CUserInfo(
        lifecycleOwner: LifecycleOwner,
        uid: String?,
        netCallback: ResultCallback<C2CUserInfoVo?>
    )

    /**
     * clueId may be null, but targetUid is required; both go into the request body.
     */
    fun getClueDetail(
        lifecycleOwner: LifecycleOwner?,
        clueId: String?,
        targetUid: String,
        netCallback: ResultCallback<JsonObject?>
    )

    /**
     * Takes no id, only an owner (which may be null) and a JsonObject callback.
     */
    fun fetchJsonConfig(
        lifecycleOwner: LifecycleOwner?,
        netCallback: ResultCallback<JsonObject?>
    )

    fun getGroupStatus(
        lifecycleOwner: LifecycleOwner,
        groupId: String,
        netCallback: ResultCallback<Int?>
    )

    /**
     * Delivers a nullable Boolean, so callers must handle null as well as true and false.
     */
    fun isFeatureEnabled(
        lifecycleOwner: LifecycleOwner,
        netCallback: ResultCallback<Boolean?>
    )

    fun getTempGroupState(
        lifecycleOwner: LifecycleOwner?,
        tempGroupId: String,
        netCallback: ResultCallback<TempGroupStateVo?>
    )
}
