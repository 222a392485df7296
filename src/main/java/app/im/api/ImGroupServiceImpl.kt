/*
 * Implements ImGroupService on top of ChatMessageApi. Each method builds the service through
 * ZZCallHolder.redirectConfig, makes one request and enqueues it. The callback comes from the
 * inherited createCallback, built from the caller's LifecycleOwner and ResultCallback. The class
 * keeps no fields, so calls share no state. Nullable ids are replaced with empty strings before
 * the request is built.
 */
package app.im.api

import androidx.lifecycle.LifecycleOwner
import app.callback2.ZZCallHolder
import i.d0.e.l.callback.CallbackFactory
import i.d0.e.l.callback.ResultCallback
import im.api.ChatMessageApi
import com.google.gson.JsonObject
import com.ralsavex.zennolio.business.im.vo.C2CUserInfoVo
import com.ralsavex.zennolio.userpermission.vo.GroupChatCommodifyConfigVO
import com.ralsavex.zennolio.business.im.vo.TempGroupStateVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo

/**
 * Extends CallbackFactory only to use createCallback, which adapts each ResultCallback to the
 * call's enqueue.
 */
class ImGroupServiceImpl : CallbackFactory(), ImGroupService {
    override fun getGroupChatCommodifyConfig(
        lifecycleOwner: LifecycleOwner,
        chatId: String?,
        netCallback: ResultCallback<GroupChatCommodifyConfigVO?>
    ) {
        // createService is called again on every request instead of being stored.
        val service = ZZCallHolder.redirectConfig.createService(ChatMessageApi::class.java)
        // A null chatId is sent as an empty string, so a request always goes out.
        service.getGroupChatCommodityConfig(chatId?:"")
            .enqueue(createCallback(lifecycleOwner, netCallback))
    }

    override fun getC2CUserInfo(
        lifecycleOwner: LifecycleOwner,
        uid: String?,
        netCallback: ResultCallback<C2CUserInfoVo?>
    ) {
        val service = ZZCallHolder.redirectConfig.createService(ChatMessageApi::class.java)
        // A null uid is sent as an empty string as well.
        service.getImOneToOneDetailData(uid?:"")
            .enqueue(createCallback(lifecycleOwner, netCallback))
    }

    override fun getClueDetail(
        lifecycleOwner: LifecycleOwner?,
        clueId: String?,
        targetUid: String,
        netCallback: ResultCallback<JsonObject?>
    ) {
        val service = ZZCallHolder.redirectConfig.createService(ChatMessageApi::class.java)
        val params = LinkedHashMap<String, String>()
        // A null clueId becomes "", so the body always has both keys in this order, e.g. clueId ""
        // then targetUid "42".
        params["clueId"] = clueId?:""
        params["targetUid"] = targetUid
        service.getIMChatClueByClueId(ZZRequestVo(params))
            .enqueue(createCallback(lifecycleOwner, netCallback))
    }

    override fun fetchJsonConfig(
        lifecycleOwner: LifecycleOwner?,
        netCallback: ResultCallback<JsonObject?>
    ) {
        val service = ZZCallHolder.redirectConfig.createService(ChatMessageApi::class.java)
        // fetchJsonConfig is backed by the getHeroPreventFraudConfig endpoint and hands its raw
        // JsonObject to the callback.
        service.getHeroPreventFraudConfig().enqueue(createCallback(lifecycleOwner, netCallback))
    }

    override fun getGroupStatus(
        lifecycleOwner: LifecycleOwner,
        groupId: String,
        netCallback: ResultCallback<Int?>
    ) {
        val service = ZZCallHolder.redirectConfig.createService(ChatMessageApi::class.java)
        // Forwards groupId unchanged to getGroupAtStatus; the Int result goes to the callback
        // untouched.
        service.getGroupAtStatus(groupId).enqueue(createCallback(lifecycleOwner, netCallback))
    }

    override fun isFeatureEnabled(
        lifecycleOwner: LifecycleOwner,
        netCallback: ResultCallback<Boolean?>
    ) {
        val service = ZZCallHolder.redirectConfig.createService(ChatMessageApi::class.java)
        // isFeatureEnabled is backed by the isFirstUnlockClue endpoint.
        service.isFirstUnlockClue().enqueue(createCallback(lifecycleOwner, netCallback))
    }

    override fun getTempGroupState(
        lifecycleOwner: LifecycleOwner?,
        tempGroupId: String,
        netCallback: ResultCallback<TempGroupStateVo?>
    ) {
        val service = ZZCallHolder.redirectConfig.createService(ChatMessageApi::class.java)
        // The body wraps a one-entry map whose only key is tempGroupId.
        service.getSellingGoodsClueTempGroupRed(ZZRequestVo(mapOf("tempGroupId" to tempGroupId)))
            .enqueue(createCallback(lifecycleOwner, netCallback))
    }
}
