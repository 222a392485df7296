/*
 * Lists the clues of one type, taken from the arguments, which also title the list. The view model
 * pages data into the adapter: the first page loads when the view is created, and later pages load
 * when the list reaches its end. After each page is laid out, the total height is posted to
 * HeroClueLiveDataHub.progressEvent. A tapped item goes to the callback's accept.
 */
package com.ralsavex.zennolio.business.clue.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.DataItem
import app.callback.FinishableCallback
import app.callback.ItemClickListener
import app.util2.ListStateHelper
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.clue.adapter.HeroClueQuickAccessAdapter
import com.ralsavex.zennolio.business.clue.bean.HeroClueQuickAccess
import com.ralsavex.zennolio.business.clue.bean.HeroClueQuickAccessInfoVo
import com.ralsavex.zennolio.business.clue.viewmodel.HeroClueQuickAccessViewModel
import com.ralsavex.zennolio.databinding.FragmentClueQuickAccessListBinding
import zennolio.clue.livedata.HeroClueLiveDataHub

/**
 * 聚合快捷入口展开后的线索列表（在 HeroClueQuickAccessDialogFragment 里显示）：分页加载，
 * 点中一条把它交给回调，点关闭以 onFinish 结束。
 */
class HeroClueQuickAccessListFragment : HeroBaseFragment(), ItemClickListener {

    private var _binding: FragmentClueQuickAccessListBinding? = null
    private val mBinding: FragmentClueQuickAccessListBinding get() = _binding!!

    private var mType: String? = null
    /**
     * Set by the host through setCallBack and not stored in the arguments. A recreated fragment
     * therefore has no callback until one is set again, and until then clicks do nothing.
     */
    private var mCallBack: FinishableCallback<HeroClueQuickAccessInfoVo?>? = null

    private val mAdapter: HeroClueQuickAccessAdapter by lazy { HeroClueQuickAccessAdapter() }

    /**
     * Scoped to the fragment rather than its view, so the paging state outlives a recreated view.
     */
    private val mViewModel: HeroClueQuickAccessViewModel by lazy {
        ViewModelProvider(this).get(HeroClueQuickAccessViewModel::class.java)
    }

    fun setCallBack(callBack: FinishableCallback<HeroClueQuickAccessInfoVo?>?) {
        mCallBack = callBack
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mType = arguments?.getString(TYPE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentClueQuickAccessListBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A type of "1" titles the list 收货线索 and "2" titles it 卖货线索. A null or unknown type leaves
        // just 线索.
        val typeName = HeroClueQuickAccess.entries.firstOrNull { it.value == mType }?.typeName.orEmpty()
        mBinding.title.text = "${typeName}线索"
        mBinding.close.setOnClickListener { mCallBack?.onFinish() }

        mAdapter.onItemClick = this
        mBinding.ryQuickList.layoutManager = LinearLayoutManager(context)
        mBinding.ryQuickList.adapter = mAdapter
        // Later pages go through the same call without the first-page flag.
        mAdapter.setOnLoadMoreListener({ mViewModel.getDataList(viewLifecycleOwner) }, mBinding.ryQuickList)

        mViewModel.dataList.observe(viewLifecycleOwner) {
            // Ignores a null result and any delivery that arrives after the view is gone.
            if (it == null || _binding == null) return@observe
            ListStateHelper.bindListState(mAdapter, it.first, it.second)
            // 列表排好后把所需高度告诉弹窗，弹窗按它调整（不超过屏高的 80%）
            mBinding.ryQuickList.post {
                // Read again because the posted block may run after onDestroyView has cleared the
                // binding.
                val binding = _binding ?: return@post
                // Uses the full scroll range, not the visible height: a 48 px title plus a 900 px
                // range gives 948, even when the list shows less.
                val height = binding.clTitle.height + binding.ryQuickList.computeVerticalScrollRange()
                // A total of 0 means nothing has been laid out yet, so no event is sent.
                if (height > 0) {
                    HeroClueLiveDataHub.progressEvent.value = height.toFloat()
                }
            }
        }
        // 第一页
        mViewModel.getDataList(viewLifecycleOwner, true)
    }

    override fun onItemClick(item: DataItem?, index: Int?, type: Int?) {
        // Items of any other type are ignored.
        val vo = item as? HeroClueQuickAccessInfoVo ?: return
        mCallBack?.accept(vo)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val TYPE = "CLUE_TYPE"

        @JvmStatic
        fun newInstance(type: String): HeroClueQuickAccessListFragment {
            return HeroClueQuickAccessListFragment().apply {
                // The type travels in the arguments so that onCreate can read it back after the
                // fragment is recreated.
                arguments = Bundle().apply { putString(TYPE, type) }
            }
        }
    }
}
