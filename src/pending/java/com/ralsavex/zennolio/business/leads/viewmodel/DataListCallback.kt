package com.ralsavex.zennolio.business.leads.viewmodel

import androidx.lifecycle.LifecycleOwner
import app.leads.grab.LeadsPoolHelper
import app.filter.anim.SkuFilterEvents
import app.util2.ListStateHelper
import com.ralsavex.zennolio.business.base.config.LeadsPageType
import com.ralsavex.zennolio.business.leads.fragment.LeadsPoolFragment
import com.ralsavex.zennolio.business.leads.vo.ExtraVo
import com.ralsavex.zennolio.business.leads.vo.LeadsPoolTabVo
import com.ralsavex.zennolio.common.vo.ContentRiskVo
import com.ralsavex.zennolio.common.vo.ExtraDataListVo
import com.ralsavex.zennolio.common.vo.base.ComponentState
import com.ralsavex.module.network.retrofitzz.ZZCallback

/**
 * Handles one page request of the leads list; page, search mode and filter flags are fixed when
 * the request is made, so each response updates the view model as that request saw it.
 */
class DataListCallback(
    owner: LifecycleOwner,
    private val viewModel: LeadsViewModel,
    private val page: Int,
    private val isSearch: Boolean,
    private val isFirstPage: Boolean,
    private val pageType: LeadsPageType,
    private val isFilter: Boolean,
    private val isExtraFilter: Boolean
) : ZZCallback<ExtraDataListVo>(owner) {

    override fun onSuccess(o: ExtraDataListVo?) {
        val dataListVo = o as ExtraDataListVo?
        viewModel.dataCallMap.remove(page)
        // The next request uses page + 1, e.g. page 3 succeeding makes pageIndex 4.
        viewModel.pageIndex = page + 1
        viewModel.isSearchMode = isSearch
        if (isFirstPage) {
            viewModel.firstSearchTime = dataListVo?.firstSearchTime ?: 0
            // 如果是查询第一页数据，需要更新tab头
            if (!isSearch) {
                val totalCount = dataListVo?.totalCount
                val state = pageType.state
                // Only a positive count on a non-blank state other than FINISHED changes a tab
                // title.
                if (totalCount != null && totalCount > 0 && !state.isNullOrBlank() && state != LeadsPoolFragment.TabIndex.FINISHED.pageType.state) {
                    val indexName = when (state) {
                        LeadsPoolFragment.TabIndex.PENDING.pageType.state -> {
                            // Gives the tab title followed by the formatted count in parentheses.
                            LeadsPoolFragment.TabIndex.PENDING.title + "(" + LeadsPoolHelper.formatCount(totalCount) + ")"
                        }
                        LeadsPoolFragment.TabIndex.GRABBED.pageType.state -> {
                            LeadsPoolFragment.TabIndex.GRABBED.title + "(" + LeadsPoolHelper.formatCount(totalCount) + ")"
                        }
                        else -> {
                            ""
                        }
                    }
                    // Any other state yields an empty name, so no tab event is posted.
                    if (indexName.isNotBlank()) {
                        val leadsPoolTabVo = LeadsPoolTabVo(indexName, totalCount, state, "")
                        LeadsPoolHelper.mutableTabEvent.value = leadsPoolTabVo
                    }
                }
            }
        }

        if (isFilter || isExtraFilter) {
            val totalCount = dataListVo?.totalCount ?: 0
            // The count defaults to 0 when the body or count is null, so with the filter flags set
            // a count is always posted.
            if (totalCount >= 0) {
                viewModel._filterDataCount.value = Pair(totalCount, dataListVo?.businessExtra as ExtraVo?)
            }
        } else {
            // -1 marks a result that came from no filter at all, unlike a filtered result of 0.
            viewModel._filterDataCount.value = Pair(-1, null)
        }

        // Posts null when there is no body or no ExtraVo, which clears the category shown.
        SkuFilterEvents.postCategory(if (dataListVo == null || (dataListVo.businessExtra as ExtraVo?) == null) {
            null
        } else {
            (dataListVo.businessExtra as ExtraVo?)?.cluePreferenceId
        })

        val pageResult = ListStateHelper.pageResult(page, dataListVo)
        // More pages exist only while the page result is in the Success state.
        viewModel.hasNext = pageResult.second.state == ComponentState.Success
        if (!viewModel.hasNext) {
            // 重置推荐列表pageIndex
            viewModel.recommendPageIndex = 1
        }
        // The list is posted after hasNext and recommendPageIndex are set, so observers read the
        // new values.
        viewModel._dataList.value = pageResult
        viewModel._contentRisk.value = null
    }

    override fun onError(throwable: Throwable) {
        viewModel.dataCallMap.remove(page)
        viewModel._dataList.value = ListStateHelper.networkErrorResult(page, throwable)
        viewModel._contentRisk.value = null
        // Only isFilter gives 0 here; an extra filter failure falls back to -1, unlike success.
        if (isFilter) {
            viewModel._filterDataCount.value = Pair(0, null)
        } else {
            viewModel._filterDataCount.value = Pair(-1, null)
        }
        SkuFilterEvents.postCategory(null)
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        viewModel.dataCallMap.remove(page)
        viewModel._dataList.value = ListStateHelper.errorResult(page, respCode, errMsg)
        viewModel._contentRisk.value = ContentRiskVo(respCode, errMsg)
        if (isFilter) {
            viewModel._filterDataCount.value = Pair(0, null)
        } else {
            viewModel._filterDataCount.value = Pair(-1, null)
        }
        SkuFilterEvents.postCategory(null)
    }
}
