/*
 * Lets the web page pick a category, brand and model on a native search page and get the choice
 * back. searchCategory checks the required params, keeps the request in mReq and opens the
 * "modelSearch" page of the "core" module with SEARCH_CODE. The page's result comes back through
 * onActivityResult, and onClueSearchResult uses it to complete the kept request. onDetach clears
 * mReq, so a result that arrives after detach completes nothing.
 */
package com.ralsavex.zennolio.webview.function

import android.content.Intent
import app.router2.RouteDispatcher
import webcontainer.ability.ActivityResultListener
import webcontainer.ability.PlainLegacyAbility
import webcontainer.ability.WebContainerBridge
import com.ralsavex.zennolio.business.base.config.TabType
import com.ralsavex.module.webview.container.buz.bridge.AbilityActivityRequestCode
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam

@AbilityGroupForWeb
class SearchCategoryAbility : WebContainerBridge(), ActivityResultListener {

    /**
     * The two fields marked as required must be present. searchType must be a numeric string that
     * TabType.fromCode accepts, and direction is passed on to the search page unchanged.
     */
    class ClueSearchParams(
            @AbilityRequiredFiled
            val cateIdsStr: String?,
            @AbilityRequiredFiled
            val searchType: String?,
            val direction: String?
    ) : InvokeParam()

    /**
     * The same value is sent with the launch and matched in onActivityResult, so a result with any
     * other code is ignored.
     */
    @AbilityActivityRequestCode
    private var SEARCH_CODE: Int = 100

    /**
     * Each searchCategory call overwrites this field, so a second call before a result arrives
     * replaces the first request, and only the latest one gets completed.
     */
    private var mReq: PlainLegacyAbility<ClueSearchParams>? = null

    @AbilityMethodForWeb(param = ClueSearchParams::class)
    fun searchCategory(req: PlainLegacyAbility<ClueSearchParams>) {
        mReq = req
        val params = req.data

        val cateIdsStr = params.cateIdsStr
        val searchType = params.searchType


        // A non-numeric searchType such as "abc" gives null from toIntOrNull. Any null that
        // fromCode returns makes the call fail at the next check.
        val tabType = TabType.fromCode(searchType?.toIntOrNull())
        if (cateIdsStr.isNullOrBlank() || tabType == null) {
            // The request is answered with -1001 and no page opens, but mReq already points at it.
            req.completeWithMessage(-1001, "参数存在空值")
            return
        }

        toSearchPage(cateIdsStr, tabType, params.direction)
    }

    /**
     * The two boolean flags are always false here. Launching from hostFragment with SEARCH_CODE is
     * what routes the result back to onActivityResult.
     */
    private fun toSearchPage(cateIdsStr: String, tabType: TabType, direction: String?) {
        RouteDispatcher
            .newBus()
            .setModule("core")
            .setPage("modelSearch")
            .setAction("jump")
            .putString("key_cate_id_str", cateIdsStr)
            .putBoolean("key_clue_type_notify", false)
            .putBoolean("key_direct_jump", false)
            .putSerializable("key_tab_type", tabType)
            .putString("direction", direction)
            .setRequestCode(SEARCH_CODE)
            .jumpFromFragment(hostFragment)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            SEARCH_CODE -> onClueSearchResult(data)
        }
    }

    override fun onDetach() {
        super.onDetach()
        mReq = null
    }

    private fun onClueSearchResult(intent: Intent?) {
        // A cancelled result (no intent) answers "-1", so the web request is still completed.
        if (intent == null) {
            mReq?.completeWithStringMessage("-1", "取消")
            return
        }
        // A missing extra becomes "", so the web side always receives all six keys.
        val pCateId = intent.getStringExtra("key_cate_id") ?: ""
        val pBrandId = intent.getStringExtra("key_brand_id") ?: ""
        val pModelId = intent.getStringExtra("key_model_id") ?: ""
        val pCateName = intent.getStringExtra("key_cate_name") ?: ""
        val pBrandName = intent.getStringExtra("key_brand_name") ?: ""
        val pModelName = intent.getStringExtra("key_model_name") ?: ""
        mReq?.completeWithStringParamMap("0", "成功", mapOf(
            Pair("cateId", pCateId),
            Pair("brandId", pBrandId),
            Pair("modelId", pModelId),
            Pair("cateName", pCateName),
            Pair("brandName", pBrandName),
            Pair("modelName", pModelName)
        ))
    }
}
