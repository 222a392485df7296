/*
 * Shows a bottom-anchored, cancelable dialog that lists order events page by page, with
 * pull-to-refresh, load-more, item click routing and exposure and click tracking. The first page
 * is requested in onAttach from a view model scoped to the host activity. Results arrive through
 * its orderEventData LiveData, observed in onViewCreated, and reach ensureOrderEventData, which
 * fills the adapter. mPageNum and mPageHasNext are shared by the refresh, load-more and result
 * paths: refresh sets the page to "1", load-more raises it by one, and an error rolls it back.
 */
package com.ralsavex.zennolio.business.workspace.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.dialog.HeroBaseDialogFragment
import com.ralsavex.zennolio.business.workspace.adapter.EventMoreAdapter
import com.ralsavex.zennolio.business.workspace.vo.OrderEventItem
import com.ralsavex.zennolio.common.view.RVItemExposureListener
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.zennolio.common.vo.base.ComponentState
import com.ralsavex.zennolio.common.vo.base.Pagination
import com.ralsavex.zennolio.databinding.DialogEventMoreMoreBinding
import com.ralsavex.uilib.ptrlayout.PtrFrameLayout
import com.ralsavex.zpm.buz.AreaExposureCommonParams
import app.util2.ExposureTracker
import app.ptr.PullRefreshHeader
import app.ptr.PtrListenerAdapter
import app.ptr.ScrollUtils
import app.toast.ToastStyle
import app.toast.ToastUtils
import app.zpm.track.ZpmEventReporter
import app.exposure.ZpmEventTracker
import app.router2.RouteDispatcher

class EventMoreDialog : HeroBaseDialogFragment() {

    private lateinit var mBinding: DialogEventMoreMoreBinding

    /*事件曝光追踪监听器*/
    private var mRVItemExposureListener: RVItemExposureListener? = null

    /**
     * Scoped to the host activity, so it is null before attach; every call through mViewModel?. is
     * then skipped without a query.
     */
    private val mViewModel: EventMoreViewModel? by lazy {
        activity?.let { ViewModelProvider(it).get(EventMoreViewModel::class.java) }
    }

    private val mAdapter: EventMoreAdapter = EventMoreAdapter()

    /**
     * Taken from the "num" argument and shown as the title text; it stays empty when the argument
     * is absent.
     */
    private var mNum: String = ""
    /**
     * Kept as a string and parsed with toInt when paging; the value "1" marks a refresh, so the
     * next result replaces the list instead of appending to it.
     */
    private var mPageNum: String = "1"
    /**
     * Set from each successful page and checked before load-more sends another query.
     */
    private var mPageHasNext: Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The page is reset before the first query so that its result replaces the adapter data.
        mPageNum = "1"
        mViewModel?.queryBusinessOrderEvents(this, mPageNum)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.InputDialog)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogEventMoreMoreBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // Full width, height sized to the content.
            val width = ViewGroup.LayoutParams.MATCH_PARENT // 全屏宽度
            val height = ViewGroup.LayoutParams.WRAP_CONTENT // 内容高度
            it.setLayout(width, height)
            it.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before ensureViewsAndSubscribe, which writes this value into the title.
        mNum = arguments?.getString("num") ?: ""
        // The exposure listener is built first so that the refresh callback set up next can reset
        // it.
        ensureTrackListener()
        ensureViewsAndSubscribe()
    }

    private fun ensureTrackListener() {
        mRVItemExposureListener = RVItemExposureListener(
            mBinding.profileMoreList,
            object : RVItemExposureListener.ExposureCallback {
                override fun onExposure(position: Int) {
                    val data = mAdapter.getItem(position)
                    if (data != null) {
                        trackListItemAreaExposure(
                            "410",
                            mutableMapOf(
                                "msgID" to (data.id ?: ""),
                                "moduleid" to data.packageId.toString(),
                                "context" to (data.eventInfo ?: ""),
                                "val1" to (data.tradeInfo ?: ""),
                                "belonguid" to (data.uid ?: ""),
                                "areaStyle" to "1",
                                "listid" to position.toString()
                            )
                        )
                    } else {
                        // When the adapter has no item at this position, the position is removed
                        // from the listener instead of being reported.
                        mRVItemExposureListener?.removeExposure(position)
                    }
                }

                override fun onUpload(exposureList: MutableList<Int>?): Boolean {
                    return false
                }
            }
        )
    }

    private fun trackListItemAreaExposure(sectionID: String, params: MutableMap<String, String>) {
        // The same mutable map is passed on, so anything addMemberType puts into it goes into the
        // report.
        ExposureTracker.addMemberType(params)
        ZpmEventTracker
            .reportAreaExposure(
                parentFragment,
                AreaExposureCommonParams()
                    .setSectionId(sectionID)
                    .setExtraCustomParams(params)
            )
    }

    // 上报页面 J6412 中指定区域的点击埋点
    private fun trackItemAreaClick(
        sectionId: String,
        sortId: String,
        sortName: String,
        params: MutableMap<String, String>
    ) {
        ExposureTracker.addMemberType(params)
        // A LinkedHashMap keeps the fixed keys first in insertion order; putAll then overwrites
        // any of them that params also holds.
        val clickParams = LinkedHashMap<String, String>()
        clickParams["sectionId"] = sectionId
        clickParams["sortId"] = sortId
        clickParams["sortName"] = sortName
        clickParams.putAll(params)
        ZpmEventReporter.trackWithParams("zpmclick", "J6412", clickParams)
    }

    private fun ensureViewsAndSubscribe() {
        mBinding.eventTitleNum.text = mNum

        mBinding.ptrFrameLayout.noScrollListener = true

        mBinding.ptrFrameLayout.setPtrHeader(PullRefreshHeader.create(mBinding.ptrFrameLayout)).ptrListener =
            object : PtrListenerAdapter() {
                override fun checkCanDoRefresh(
                    content: ArrayList<View>,
                    x1: Float,
                    y1: Float,
                    x2: Float,
                    y2: Float
                ): Boolean {
                    // A pull starts a refresh only when the list is scrolled to its top; otherwise
                    // the gesture scrolls the list.
                    return ScrollUtils.isAtTop(mBinding.profileMoreList)
                }

                override fun onRefreshBegin(frame: PtrFrameLayout) {
                    mPageNum = "1"
                    // Exposure state is cleared so items shown again after the refresh are
                    // reported again.
                    mRVItemExposureListener?.reset()
                    mRVItemExposureListener?.ready = true
                    mViewModel?.queryBusinessOrderEvents(this@EventMoreDialog, mPageNum)
                }
            }

        mBinding.dialogProfileMoreClose.setOnClickListener() {
            trackItemAreaClick(
                "400",
                "1",
                "弹窗关闭按钮",
                mutableMapOf<String, String>()
            )
            dismiss()
        }

        mBinding.profileMoreList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.profileMoreList.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.layout_empty_list, mBinding.profileMoreList)
        mAdapter.setOnLoadMoreListener({
            // Once a page has reported no next page, further load-more calls do nothing; otherwise
            // page "2" becomes "3" and is queried.
            if (!mPageHasNext) return@setOnLoadMoreListener
            mPageNum = (mPageNum.toInt() + 1).toString()
            mViewModel?.queryBusinessOrderEvents(this@EventMoreDialog, mPageNum)
        }, mBinding.profileMoreList)

        // One map is reused for every click and cleared at the start of each, so no keys carry
        // over from an earlier item.
        val params = LinkedHashMap<String, String>()
        mAdapter.setOnItemClickListener { adapter, view, position ->
            params.clear()
            val data = mAdapter.data[position]
            params["msgID"] = data.id ?: ""
            params["moduleid"] = data.packageId.toString()
            params["context"] = data.eventInfo ?: ""
            params["val1"] = data.tradeInfo ?: ""
            params["belonguid"] = data.uid ?: ""
            params["areaStyle"] = "1"
            params["listid"] = position.toString()
            trackItemAreaClick(
                "410",
                "1",
                "弹窗",
                params
            )
            // The clicked record's jumpUrl is parsed into a route and opened from this dialog.
            RouteDispatcher.buildBusFromString(mAdapter.data[position].jumpUrl)
                .jumpFromFragment(this@EventMoreDialog)
        }

        mViewModel?.orderEventData?.observe(viewLifecycleOwner, Observer {
            // Null emissions are ignored.
            ensureOrderEventData(it ?: return@Observer)
        })
    }

    private fun ensureOrderEventData(it: ComponentResource<Pagination<OrderEventItem>>) {
        // Called before the state check so the refresh header stops on success and on error alike.
        mBinding.ptrFrameLayout.refreshComplete()

        when (val state = it.state) {
            ComponentState.Success -> {
                it.data?.also { page ->
                    mPageHasNext = page.hasNext
                    mAdapter.apply {
                        // 刷新
                        if (mPageNum == "1") {
                            // Page "1" replaces the data, whether it came from the first load or
                            // from a refresh; page "3", for example, is appended.
                            setNewData(page.records)
                        } else {
                            addData(page.records)
                        }

                        // 更新分页信息
                        if (mPageHasNext) {
                            // Both calls end the current load-more; loadMoreEnd also marks the
                            // list as having no more pages.
                            loadMoreComplete()
                        } else {
                            loadMoreEnd()
                        }
                    }
                }
            }
            is ComponentState.Error -> {
                // 加载更多时失败
                if (mPageNum != "1") {
                    // A failed load-more rolls the page back, e.g. a failed page "4" returns
                    // mPageNum to "3", so the next load-more asks for "4" again.
                    mPageNum = (mPageNum.toInt() - 1).toString()
                }
                if (mAdapter.data.isNotEmpty()) {
                    // loadMoreFail runs only when rows are present; a failed first load leaves the
                    // empty view and shows only the toast.
                    mAdapter.loadMoreFail()
                }
                ToastUtils.makeAppText(state.message, ToastStyle.redStyle).show()
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
    }

    companion object
}
