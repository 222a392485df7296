/*
 * Lets a web page pick a category through a native search page and get the choice back.
 * searchCategoryForPublishClue stores the request, checks the category ids and search type, then
 * routes to core/modelSearch with CLUE_SEARCH_CODE as the request code. When an activity result
 * with that code arrives, its extras are copied into a string map, and the stored request is
 * completed with code "0". Only one pending request is held: each new call replaces it, and
 * onDetach clears it. A result that comes after either of those therefore completes only the
 * latest request, or none.
 */
package com.ralsavex.zennolio.webview.function

import android.content.Intent
import com.ralsavex.zennolio.business.base.config.TabType
import com.ralsavex.module.webview.container.buz.bridge.AbilityActivityRequestCode
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import app.router2.RouteDispatcher
import webcontainer.ability.ActivityResultListener
import webcontainer.ability.PlainLegacyAbility
import webcontainer.ability.WebContainerBridge

@AbilityGroupForWeb
class ClueSearchAbility : WebContainerBridge(), ActivityResultListener {

    /**
     * 接收参数
     */
    private var mReq: PlainLegacyAbility<ClueSearchParams>? = null

    /**
     * 请求码
     */
    @AbilityActivityRequestCode
    private var CLUE_SEARCH_CODE = 100

    /**
     * 线索搜索结果
     */
    private fun onClueSearchResult(data: Intent?) {
        // A null Intent returns early and leaves mReq uncompleted, so the page gets no answer on
        // this path.
        if (data == null) {
            return
        }
        // Each missing extra becomes an empty string, so all seven keys are always present in the
        // map sent back.
        val cateId = data.getStringExtra("key_cate_id") ?: ""
        val brandId = data.getStringExtra("key_brand_id") ?: ""
        val modelId = data.getStringExtra("key_model_id") ?: ""
        val cateName = data.getStringExtra("key_cate_name") ?: ""
        val brandName = data.getStringExtra("key_brand_name") ?: ""
        val modelName = data.getStringExtra("key_model_name") ?: ""
        val searchStr = data.getStringExtra("key_search_str") ?: ""
        // The keys are renamed for the page. For example, key_search_str is returned as
        // searchWord, and key_cate_id as cateId.
        val bizValue = mutableMapOf<String, String>()
        bizValue["cateId"] = cateId
        bizValue["brandId"] = brandId
        bizValue["modelId"] = modelId
        bizValue["cateName"] = cateName
        bizValue["brandName"] = brandName
        bizValue["modelName"] = modelName
        bizValue["searchWord"] = searchStr
        // If onDetach has already cleared mReq, the ?. call does nothing.
        mReq?.completeWithStringParamMap("0", "成功", bizValue)
    }

    /**
     * 发布线索搜索
     */
    private fun toSearchPage(cateIdsStr: String, tabType: TabType) {
        // The route carries the category id string, a false key_clue_type_notify flag and the tab
        // type as a serializable.
        val bus = RouteDispatcher.newBus()
        bus.group = "core"
        bus.page = "modelSearch"
        bus.action = "jump"
        val routeBus = bus.putString("key_cate_id_str", cateIdsStr)
            .putBoolean("key_clue_type_notify", false)
            .putSerializable("key_tab_type", tabType)
        // This code is what onActivityResult matches on. Without it the result would not reach
        // onClueSearchResult.
        routeBus.requestCode = CLUE_SEARCH_CODE
        routeBus.jumpFromFragment(this.getHostFragment())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The request code is compared with the current value of CLUE_SEARCH_CODE, a var that
        // starts at 100. Any other code is ignored, and resultCode is not looked at.
        when (requestCode) {
            CLUE_SEARCH_CODE -> onClueSearchResult(data)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the stored request means a result that arrives after detach completes nothing.
        mReq = null
    }

    /**
     * 搜索品类
     */
    @AbilityMethodForWeb(param = ClueSearchParams::class)
    fun searchCategoryForPublishClue(req: PlainLegacyAbility<ClueSearchParams>) {
        // The request is stored before validation, so even a call that fails the checks below
        // replaces any earlier pending request.
        mReq = req
        val param = req.param
        val cateIdsStr = param.cateIdsStr
        val searchType = param.searchType
        // searchType is text, and a null or non-numeric value such as "abc" reaches fromSearchType
        // as null.
        val tabType = TabType.fromSearchType(searchType?.toIntOrNull())
        // A blank or null category id, or a null tab type, ends the call with code -1001, and the
        // search page is not opened.
        if (cateIdsStr.isNullOrBlank() || tabType == null) {
            req.completeWithMessage(-1001, "参数存在空值")
            return
        }
        toSearchPage(cateIdsStr, tabType)
    }

    /**
     * 查询品类参数
     */
    class ClueSearchParams(
        /**
         * 品类id
         */
        @AbilityRequiredFiled
        val cateIdsStr: String?,

        /**
         * 搜索类型
         */
        @AbilityRequiredFiled
        val searchType: String?
    ) : InvokeParam()
}
