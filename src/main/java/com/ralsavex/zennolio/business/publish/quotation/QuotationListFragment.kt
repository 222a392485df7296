/*
 * Shows a paged, pull-to-refresh list of quotation sheets and hands the user's choice back to the
 * calling activity. The view model is created lazily with recycleUid. It is asked to refresh on
 * every onResume and on pull-down, and to load the next page when the list reaches its end. Each
 * response arrives on recycleSheetList as a pair of refresh flag and resource, and ensureDada
 * applies it to the adapter. A row tap opens that sheet's route, while its action button sets an
 * activity result and finishes the activity.
 */
package com.ralsavex.zennolio.business.publish.quotation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.promotion.ApiConstants
import app.ptr.PtrListenerAdapter
import app.ptr.PullRefreshHeader
import app.ptr.ScrollUtils
import app.router2.RouteDispatcher
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.publish.adapter.PublishQuotationMultiQuickAdapter
import com.ralsavex.zennolio.business.publish.adapter.PublishQuotationMultiQuickAdapter.Item
import com.ralsavex.zennolio.business.publish.vo.RecycleSheetListVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.zennolio.common.vo.base.ComponentState
import com.ralsavex.zennolio.databinding.FragmentPublishQuotationListBinding
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.uilib.ptrlayout.PtrFrameLayout
import com.ralsavex.zzrouter.annotation.RouteParam

@RouteParam
class QuotationListFragment : HeroBaseFragment() {
    private var _binding: FragmentPublishQuotationListBinding? = null
    /**
     * Throws if read before onCreateView has set the binding.
     */
    private val mBinding
        get() = _binding!!

    @RouteParam(name = "recycleUid")
    private var recycleUid: String? = null

    @RouteParam(name = "selectedId")
    private var selectedId: String? = null

    private val mAdapterLazy by lazy {
        PublishQuotationMultiQuickAdapter()
    }

    private val mAdapter: PublishQuotationMultiQuickAdapter
        get() = mAdapterLazy

    /**
     * The factory captures recycleUid on first access, so the route parameter must be filled
     * before mViewModel is first touched; later changes are not seen.
     */
    private val mViewModelLazy by lazy {
        ViewModelProvider(this, QuotationListViewModel.Factory(recycleUid)).get(
            QuotationListViewModel::class.java
        )
    }

    private val mViewModel: QuotationListViewModel
        get() = mViewModelLazy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPublishQuotationListBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads the list every time the fragment resumes, including on return from screens this
        // list opened.
        mViewModel.refresh(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ensureView()
        ensureListener()
        // The observer is registered here, before onResume's first refresh can post a result.
        ensureSubscribe()
    }

    private fun ensureSubscribe() {
        mViewModel.recycleSheetList.observe(viewLifecycleOwner) {
            ensureDada(it.first, it.second)
        }
    }

    private fun ensureView() {
        // A missing selectedId becomes an empty string, which matches no sheet id.
        mAdapter.selectedId = selectedId ?: ""

        mBinding.ptrFrameLayout.apply {
            disableWhenHorizontalMove = true
            setHeader(PullRefreshHeader.create(this)).ptrListener = object : PtrListenerAdapter() {
                override fun onRefreshBegin(frame: PtrFrameLayout) {
                    mViewModel.refresh(this@QuotationListFragment)
                }

                override fun checkCanDoRefresh(
                    content: ArrayList<View>,
                    x1: Float,
                    y1: Float,
                    x2: Float,
                    y2: Float
                ): Boolean {
                    // Pull-down starts only when the list is scrolled to its top; the touch
                    // coordinates are not used.
                    return ScrollUtils.isAtTop(mBinding.publishQuotationList)
                }
            }
        }

        mBinding.publishQuotationList.also {
            it.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            it.adapter = mAdapter
        }

        mAdapter.also {
            // Only Item rows navigate; any other row type fails the cast and the tap does nothing.
            it.setOnItemClickListener { adapter, view, position ->
                (mAdapter.data[position] as? Item)?.vo?.apply {
                    RouteDispatcher.buildBusFromString("${ApiConstants.QUOTATION_ITEM_ROUTE_PREFIX}${this.recycleTableId}")
                        .navigate(this@QuotationListFragment)
                }
            }

            // Re-picking the sheet that is already selected sends id -1 and an empty name so the
            // caller clears its choice; e.g. selectedId "42" and a tapped row with recycleTableId
            // 42 give -1L and "".
            it.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.item_quotation_action) {
                    (mAdapter.data[position] as? Item)?.apply {
                        requireActivity().setResult(
                            Activity.RESULT_OK,
                            Intent().apply {
                                // 如果提交的是已经选中的那个，就要传递一个空数据给调用方，解除选中
                                putExtra("id", if (selectedId == vo.recycleTableId.toString()) -1L else vo.recycleTableId)
                                putExtra("name", if (selectedId == vo.recycleTableId.toString()) "" else vo.recycleTableTitle)
                            }
                        )
                    } ?: run {
                        // Reached when the tapped row is not an Item: returns the fixed id 10 and
                        // its fixed name, or no extras at all if "10" is already selected.
                        requireActivity().setResult(Activity.RESULT_OK, Intent().apply {
                            // 如果提交的是已经选中的那个，就不传数据给调用方，解除选中
                            if (selectedId != "10") {
                                putExtra("id", 10L)
                                putExtra("name", "报价单主页")
                            }
                        })
                    }
                    // Finishes in both branches, right after the result is set.
                    requireActivity().finish()
                }
            }

            it.setOnLoadMoreListener({
                // Requests the next page; its result comes back through recycleSheetList with a
                // false refresh flag.
                mViewModel.getPublishQuotationList(this)
            }, mBinding.publishQuotationList)
        }
    }

    private fun ensureListener() {
        mBinding.publishAdd.setOnClickListener {
            RouteDispatcher.buildBusFromString(ApiConstants.QUOTATION_ADD_ROUTE).navigate(this)
        }
    }


    private fun ensureDada(isRefresh: Boolean, resource: ComponentResource<RecycleSheetListVo>) {
        // Stops the refresh header for every state, including errors, so it never keeps spinning.
        mBinding.ptrFrameLayout.refreshComplete()
        when (val state = resource.state) {
            ComponentState.Success -> {
                resource.data?.also {
                    // A Success with no rows leaves the adapter untouched, but loadMoreComplete
                    // below still runs.
                    if (!it.data.isNullOrEmpty()) {
                        // A refresh replaces the current rows, while a later page is appended
                        // after them.
                        if (isRefresh) {
                            mAdapter.setNewData(it.data?.map { item ->
                                Item(item)
                            }?.toMutableList())
                        } else {
                            mAdapter.addData(it.data?.map { item ->
                                Item(item)
                            } ?: emptyList())
                        }
                    }
                }

                mAdapter.loadMoreComplete()
            }
            ComponentState.Empty -> {
                ensureEmpty()
                mAdapter.setNewData(ArrayList())
                // Passes true, unlike the Completed branch, which uses the default argument.
                mAdapter.loadMoreEnd(true)
            }
            ComponentState.Completed -> {
                // 数据已经全部加载完毕
                mAdapter.loadMoreEnd()
            }
            is ComponentState.Error -> {
                // The load-more footer shows a failure only when rows already exist; the toast
                // appears in every Error case.
                if (!mAdapter.data.isNullOrEmpty()) {
                    mAdapter.loadMoreFail()
                }

                CommonUtils.showToast(state.message)
            }
            else -> {}
        }
    }

    /**
     * Builds the empty-state view. The inflated layout's root must be a TextView, or the cast
     * throws.
     */
    private fun ensureEmpty() {
        mAdapter.removeAllHeaderView()
        mAdapter.emptyView = LayoutInflater.from(requireContext()).inflate(
            R.layout.layout_empty_list_quotation_list,
            mBinding.publishQuotationList, false
        ).let { root ->
            (root as TextView).apply {
                val text = getString(R.string.publish_quotation_add)
                val spannableString = SpannableString(text)
                val foregroundColorSpan = ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.RGB_111111
                    )
                )
                // Colours only the first "+" in the text. For "Tap + to add", the indices are 4
                // and 5, so exactly that one character is spanned.
                val firstIndex = text.indexOf("+")
                val lastIndex = text.indexOf("+") + 1
                // With no "+", firstIndex is -1, so no span is set and the plain text is shown.
                if (firstIndex >= 0 && lastIndex <= text.length) {
                    spannableString.setSpan(
                        foregroundColorSpan,
                        firstIndex,
                        lastIndex,
                        0
                    )
                }
                this.text = spannableString
            }
            root
        }
    }
}
