/*
 * Turns paged list responses into adapter updates and empty-view content. pageResult, errorResult
 * and networkErrorResult each build a pair of a first-page flag and a ComponentResource. The
 * generic bindListState takes a refresh flag and such a resource, then replaces or appends rows
 * and drives the adapter's load-more footer from the resource state. The ContentRiskVo overloads
 * route to showEmptyView, which fills the icon and text of the adapter's empty view; that view
 * must contain img_icon and tv_desc.
 */
package app.util2

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.common.vo.ContentRiskVo
import com.ralsavex.zennolio.common.vo.DataListVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.zennolio.common.vo.base.ComponentState
import com.ralsavex.zennolio.util.CommonUtils

object ListStateHelper {

    fun <T : Any> bindListState(
        adapter: BaseQuickAdapter<T, *>,
        isRefresh: Boolean,
        resource: ComponentResource<List<T>>,
        disableLoadMoreIfNotFullPage: Boolean = false,
        isEnableRecommendMode: Boolean = false,
    ) {
        val data = resource?.data ?: ArrayList()
        val state = resource?.state
        // For Success or Completed, a refresh replaces all rows and otherwise the page is
        // appended. For any other state, an adapter with no rows still gets an empty list through
        // setNewData, while existing rows stay as they are.
        if (state == ComponentState.Success || state == ComponentState.Completed)
            if (isRefresh) adapter.setNewData(data)
            else adapter.addData(data)
        else if (adapter.data.isEmpty()) adapter.setNewData(ArrayList())

        // Success keeps load-more open. Completed ends it unless isEnableRecommendMode is set
        // (recommended rows follow the last page), which calls loadMoreComplete instead.
        if (state == ComponentState.Success) {
            adapter.loadMoreComplete()
        } else if (state == ComponentState.Completed) {
            if (isEnableRecommendMode) adapter.loadMoreComplete()
            else adapter.loadMoreEnd(disableLoadMoreIfNotFullPage)
        } else if (state is ComponentState.Error) {
            // loadMoreFail is called only when rows already exist, so an error on an empty list
            // changes only the toast.
            if (adapter.data.isNotEmpty()) adapter.loadMoreFail()
            // The toast shows for every Error state, whether or not any rows are loaded.
            CommonUtils.showToastMessage(state.message)
        }
    }

    fun <T : Any> networkErrorResult(page: Int, t: Throwable): Pair<Boolean, ComponentResource<List<T>>> {
        // The first value is true only for page 1. The error code is fixed at -1 and the message
        // is a fixed network-error text.
        return Pair(page == 1, ComponentResource.error(-1, "网络异常，请稍后重试"))
    }

    fun <T : Any?> errorResult(page: Int, code: Int, message: String?): Pair<Boolean, ComponentResource<List<T>>> {
        // A null message falls back to the same fixed text that networkErrorResult uses.
        return Pair(page == 1, ComponentResource.error(code, message ?: "网络异常，请稍后重试"))
    }

    fun <T : Any> pageResult(page: Int, tData: DataListVo<T>?): Pair<Boolean, ComponentResource<List<T>>> {
        val backToTop = page == 1
        val list = tData?.data ?: ArrayList()
        val totalPage = tData?.totalPage
        // Example: page 3 with totalPage 3 gives complete even if hasNext is null, while page 2 of
        // 5 with hasNext true and 10 rows gives success. A null tData yields an empty list, so it
        // is always complete.
        return if (tData?.hasNext == false || (totalPage != null && page >= totalPage) || list.isEmpty()) {
            Pair(backToTop, ComponentResource.complete(list))
        } else {
            Pair(backToTop, ComponentResource.success(list))
        }
    }

    /**
     * Sets the empty view after a list request: a content-risk code shows the risk text, anything
     * else (or null, a request that went through) the plain empty state.
     */
    fun bindListState(adapter: BaseQuickAdapter<*, *>, contentRisk: ContentRiskVo?) {
        showEmptyView(adapter, contentRisk ?: ContentRiskVo(null, null))
    }

    /** Shows the content-risk state in the empty view; null is a request without risk. */
    fun showContentRisk(adapter: BaseQuickAdapter<*, *>, contentRisk: ContentRiskVo?) {
        bindListState(adapter, contentRisk)
    }

    fun showEmptyView(adapter: BaseQuickAdapter<*, *>, data: ContentRiskVo?, tips: String? = null) {
        // The empty view, both child views and data must all be present; if any is missing, the
        // method returns without changing anything.
        val rootVO = adapter.emptyView ?: return
        val imgState = rootVO.findViewById<ImageView>(R.id.img_icon) ?: return
        val tvDesc = rootVO.findViewById<TextView>(R.id.tv_desc) ?: return
        data ?: return
        if (data.isContentRisk) {
            imgState.setImageResource(R.drawable.icon_error_net)
            // A null or empty errMsg falls back to the error_tips_search_risk string.
            tvDesc.text = if (data.errMsg.isNullOrEmpty()) rootVO.context.getString(R.string.error_tips_search_risk) else data.errMsg
        } else {
            imgState.setImageResource(R.drawable.icon_error_empty)
            // tips is used only in the non-risk branch; null or empty tips shows
            // error_tips_null_data.
            if (tips.isNullOrEmpty())
                tvDesc.setText(R.string.error_tips_null_data)
            else
                tvDesc.text = tips
        }
    }

}
