/*
 * Lets the user pick SKU and fineness options for one clue type. The options are fetched for the
 * category, brand and model already saved in HeroClueFilterInfoManager for that type. Once they
 * arrive, any saved SKU choice is shown again. Confirm saves the adapter's selection under the
 * type and passes it to the callback. Reset clears both the adapter and the saved choice, then
 * calls onReset.
 */
package com.ralsavex.zennolio.business.clue.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback2.ZZCallHolder
import app.relation.callback.ToastUtils
import com.ralsavex.module.network.retrofitzz.ZZCallback
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.clue.manager.HeroClueFilterInfoManager
import com.ralsavex.zennolio.common.uilib.filter.panel.skufineness.adapter.SFAdapter
import com.ralsavex.zennolio.common.uilib.filter.vo.SFVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import com.ralsavex.zennolio.databinding.FragmentClueSkuBinding
import leads.api.ClueFilterApi
import zennolio.clue.callback.ResettableCallback

/**
 * 线索 SKU/成色选择（在 HeroClueSkuDialogFragment 里显示）：按该类型已选的品类、品牌、机型拉取可选项，
 * 确定时把选中项存下并交给回调，重置时清空选择，关闭以 onFinish 结束。
 */
class HeroClueSkuFragment : HeroBaseFragment() {

    private var _binding: FragmentClueSkuBinding? = null
    private val mBinding: FragmentClueSkuBinding get() = _binding!!

    private var mType: String? = null
    private var mCallBack: ResettableCallback<SFVo?>? = null

    private val mAdapter: SFAdapter by lazy { SFAdapter() }

    fun setCallBack(callBack: ResettableCallback<SFVo?>?) {
        mCallBack = callBack
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mType = arguments?.getString(TYPE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentClueSkuBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.title.text = "选择SKU/成色"
        mBinding.rySf.layoutManager = LinearLayoutManager(context)
        mBinding.rySf.adapter = mAdapter

        mBinding.close.setOnClickListener { mCallBack?.onFinish() }
        mBinding.tvReset.setOnClickListener {
            // Clears the on-screen choice first and then the stored one, so reopening the page
            // shows nothing selected.
            mAdapter.reset()
            HeroClueFilterInfoManager.removeSkuAll(mType)
            mCallBack?.onReset()
        }
        mBinding.tvConfirm.setOnClickListener {
            val selected = mAdapter.getAllSelectedModel()
            // Stored before the callback runs, so a host that reads the manager inside accept
            // already sees the new choice.
            HeroClueFilterInfoManager.putSkuFilterInfo(mType, selected)
            mCallBack?.accept(selected)
        }
        loadSf()
    }

    /**
     * 可选项取决于已选的机型；还没选机型时提示先选品牌机型
     */
    private fun loadSf() {
        val brandInfo = HeroClueFilterInfoManager.getBrandFilterInfo(mType)
        // No request is sent without a model, so the list stays empty.
        if (brandInfo?.model == null) {
            ToastUtils.show("请先选择品牌机型")
            return
        }
        // The type, category and brand are added only when present, so a missing one is left out
        // of the request rather than sent as null. modelId is always sent.
        val params = mutableMapOf<String, Any>()
        mType?.let { params["type"] = it }
        brandInfo.cate?.id?.let { params["cateId"] = it }
        brandInfo.brand?.id?.let { params["brandId"] = it }
        params["modelId"] = brandInfo.model.modelId
        ZZCallHolder.create(ClueFilterApi::class.java)
            .getClueFilterFineness(ZZRequestVo(params))
            .enqueue(SfCallback(this))
    }

    private fun showSf(vo: SFVo?) {
        // The reply can arrive after the view is destroyed, in which case it is dropped.
        if (_binding == null) return
        // A null or empty reply clears the list instead of leaving the old options in place.
        if (vo == null || !vo.isNotEmpty()) {
            mAdapter.setNewData(emptyList())
            return
        }
        // The saved choice is applied after the new rows are set, because it marks rows in that
        // data.
        mAdapter.setNewData(mAdapter.transFromSFClueData(vo))
        // 回显上次的选择
        HeroClueFilterInfoManager.getSkuFilterInfo(mType)?.let { mAdapter.backToUI(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Gives ZZCallback the view lifecycle owner. showSf still checks the binding before it touches
     * the view.
     */
    private class SfCallback(private val fragment: HeroClueSkuFragment) : ZZCallback<SFVo>(fragment.viewLifecycleOwner) {
        override fun onSuccess(data: SFVo?) {
            fragment.showSf(data)
        }

        override fun onFail(code: Int, message: String?) {
            // Falls back to a fixed message when the server sends none.
            ToastUtils.show(message ?: "获取SKU/成色失败")
        }

        override fun onError(throwable: Throwable) {
            ToastUtils.show("网络异常，请稍后重试")
        }
    }

    companion object {
        private const val TYPE = "CLUE_TYPE"

        @JvmStatic
        fun newInstance(type: String): HeroClueSkuFragment {
            // The type is kept in the arguments so that onCreate can read it back when the
            // fragment is recreated.
            return HeroClueSkuFragment().apply {
                arguments = Bundle().apply { putString(TYPE, type) }
            }
        }
    }
}
