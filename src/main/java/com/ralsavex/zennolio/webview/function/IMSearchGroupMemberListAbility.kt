/*
 * Lets a web page search one IM group's members by keyword and get back the matching members. The
 * request's groupId and keyword are copied into a V2TIMGroupMemberSearchParam that also matches
 * member nicknames. The V2TIM group manager runs the search and hands its result to
 * GroupMemberCallback, which reports to the ResultListener built here. That listener answers the
 * web request: success returns the members under "memberList", and an error returns status -1 with
 * the SDK's code and description in the message.
 */
package com.ralsavex.zennolio.webview.function

import app.ui.strings.GroupMemberCallback
import app.upload.callback.ResultListener
import app.web.pagerefs.PageRefParam
import webcontainer.ability.LegacyAbility
import webcontainer.ability.WebContainerBridge
import com.tencent.imsdk.v2.V2TIMGroupMemberSearchParam
import com.tencent.imsdk.v2.V2TIMManager
import com.ralsavex.zennolio.im.bean.IMJSBean
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled

@AbilityGroupForWeb
class IMSearchGroupMemberListAbility : WebContainerBridge() {
    data class IMSearchParam(
        @AbilityRequiredFiled
        val groupId: String,
        @AbilityRequiredFiled
        val keyword: String,
    ) : PageRefParam()
    @AbilityMethodForWeb(param = IMSearchParam::class)
    fun searchIMGroupMemberList(req: LegacyAbility<IMSearchParam>) {
        val param = req.param
        val groupID = param.groupId
        val keyword = param.keyword
        val callback = object : ResultListener {

            // Every SDK error becomes status -1, and the original code and desc are kept in the
            // message text.
            override fun onError(code: Int, desc: String?) {
                req.fail(-1,
                    "调用失败,code:" + code + ",msg:" + desc)
            }

            // The request completes with status 0 only when the result is an IMJSBean; its
            // memberList is returned under the key memberList.
            override fun onSuccess(any: Any?) {
                if (any is IMJSBean) {
                    req.completeWithParamMap(0, "调用成功", mapOf("memberList" to any.memberList))
                }
            }

        }

        /**
         * With an empty groupId no search is started, so neither callback method runs.
         */
        if(groupID.isNotEmpty()) {
            val groupMemberSearchParam = V2TIMGroupMemberSearchParam()
            val keywordList: MutableList<String> = ArrayList()
            // An empty keyword leaves the keyword list unset on the search parameter.
            if (keyword.isNotEmpty()) {
                keywordList.add(keyword)
                groupMemberSearchParam.setKeywordList(listOf(keyword));
            }
            groupMemberSearchParam.groupIDList = listOf(groupID)
            groupMemberSearchParam.isSearchMemberNickName = true
            V2TIMManager.getGroupManager().searchGroupMembers(
                groupMemberSearchParam, GroupMemberCallback(groupID, callback)
            )
        }
    }
}
