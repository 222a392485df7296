/*
 * Drives a three-level picker of category, then brand, then model, for one clue type taken from
 * the fragment arguments, and hands the confirmed choice to a caller-supplied callback. Data flows
 * through the shared HeroClueFilterViewModel in a chain: showing the fragment requests categories,
 * and the category observer fills the list, preselects an entry and requests brands. The brand
 * observer then requests models in the same way. Which entry is preselected at each level comes
 * from mHeroClueFilterInfoVo, which holds the saved filter or a search result. Any list click or
 * reset clears that field, so the later levels fall back to their first entry.
 */
package com.ralsavex.zennolio.business.clue.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.base.config.TabType
import com.ralsavex.zennolio.business.clue.bean.HeroClueFilterInfoVo
import com.ralsavex.zennolio.business.clue.manager.HeroClueFilterInfoManager
import com.ralsavex.zennolio.business.clue.viewmodel.HeroClueFilterViewModel
import com.ralsavex.zennolio.common.uilib.filter.panel.commodity.adapter.BrandAdapter
import com.ralsavex.zennolio.common.uilib.filter.panel.commodity.adapter.CateAdapter
import com.ralsavex.zennolio.common.uilib.filter.panel.commodity.adapter.ModelAdapter
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuBrandLabelVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuCateLabelVo
import com.ralsavex.zennolio.common.view.DividerItemDecoration
import com.ralsavex.zennolio.databinding.FragmentClueFilterBinding
import app.relation.callback.ToastUtils
import app.callback.ValueCallback2
import app.util2.DensityUtils
import app.router2.RouteDispatcher
import zennolio.clue.callback.ResettableCallback
import zennolio.clue.livedata.HeroClueLiveDataHub

@NBSInstrumented
internal class HeroClueBrandFragment : HeroBaseFragment() {

    companion object {
        private const val TYPE = "CLUE_TYPE"
        private const val TYPE_CATE = 1
        private const val TYPE_BRAND = 2
        private const val TYPE_MODEL = 3
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Set in onCreateView and nulled in onDestroyView. The mBinding getter throws if it is read
     * outside that window, so posted runnables read _binding with safe calls instead.
     */
    private var _binding: FragmentClueFilterBinding? = null
    private val mBinding: FragmentClueFilterBinding get() = _binding!!
    private var mType: String? = null
    /**
     * Source of the preselection. It is loaded from HeroClueFilterInfoManager in onCreate,
     * replaced by a search result from filterSearch, and set to null by resetInfo.
     */
    private var mHeroClueFilterInfoVo: HeroClueFilterInfoVo? = null
    private var mCallBack: ValueCallback2<HeroClueFilterInfoVo?>? = null

    /**
     * Scoped to this fragment, so the cate, brand and model LiveData survive only as long as the
     * fragment does.
     */
    private val mViewModel: HeroClueFilterViewModel by lazy {
        ViewModelProvider(this).get(HeroClueFilterViewModel::class.java)
    }

    private val cateAdapter: CateAdapter = CateAdapter()
    private val brandAdapter: BrandAdapter = BrandAdapter()
    private val modelAdapter: ModelAdapter = ModelAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, mType stays null and no saved filter is loaded, so every level starts
        // at DEFAULT_INDEX.
        arguments?.apply {
            mType = getString(TYPE)
            mHeroClueFilterInfoVo =
                HeroClueFilterInfoManager.getBrandFilterInfo(mType)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentClueFilterBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * Adapters are attached before the observers start delivering data, and the listeners come
     * last because they use the adapters' selections.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycleView()
        initLiveData()
        initListener()
    }

    private fun initRecycleView() {
        mBinding.run {
            ryCate.adapter = cateAdapter
            ryCate.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            ryBrand.adapter = brandAdapter
            ryBrand.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            ryModel.adapter = modelAdapter
            modelAdapter.useMultiple = false //设置单选
            ryModel.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            ryModel.addItemDecoration(DividerItemDecoration.create(DensityUtils.dpToPx(8)))
        }

    }

    private fun initListener() {
        cateAdapter.setOnItemClickListener { adapter, view, position ->
            handleListClick(TYPE_CATE, position)
        }
        brandAdapter.setOnItemClickListener { adapter, view, position ->
            handleListClick(TYPE_BRAND, position)
        }
        modelAdapter.setOnItemClickListener { adapter, view, position ->
            handleListClick(TYPE_MODEL, position)
        }
        // Drops the saved preselection, then reloads categories so the whole chain rebuilds with
        // first entries selected.
        mBinding.tvReset.setOnClickListener {
            resetInfo()
            mViewModel.getCate(viewLifecycleOwner, mType)
        }
        // A model must be chosen; otherwise a toast is shown and nothing is stored or sent.
        // Category and brand are read from the adapters' current selections, so either may be
        // null.
        mBinding.tvConfirm.setOnClickListener {
            val model = modelAdapter.getFirstSelectedModel()
            if (model == null) {
                ToastUtils.show("请选择机型")
                return@setOnClickListener
            }
            // Observers are detached before the result is stored and sent.
            mViewModel.remove(viewLifecycleOwner)
            HeroClueFilterInfoVo(
                cateAdapter.selectedPosVo,
                brandAdapter.selectedPosVo,
                model,
                mType
            ).also {
                HeroClueFilterInfoManager.putBrandFilterInfo(it)
                HeroClueFilterInfoManager.removeSkuAll(mType) // 选择品牌后清除SKU选择
                mCallBack?.accept(it)
            }
        }
        // Only a ResettableCallback is told to finish; any other callback type gets no close
        // signal.
        mBinding.close.setOnClickListener {
            mCallBack?.apply {
                if (mCallBack is ResettableCallback<*>) {
                    (this as ResettableCallback).onFinish()
                }
            }
        }
        mBinding.llSearchRoot.setOnClickListener {
            if (cateAdapter.getData().isEmpty()) return@setOnClickListener
            // Joins every loaded category id, for example ids 3 and 7 give "3,7", and passes them
            // to the model search page.
            cateAdapter.getData().joinToString(",") {
                it.id
            }.apply {
                val param = RouteDispatcher.newBus().apply {
                    group = "core"
                    page = "modelSearch"
                    action = "jump"
                }
                    .putString("key_cate_id_str", this)
                    .putBoolean("key_clue_type_notify", true)
                    .putSerializable("key_tab_type", TabType.PUBLISH_LEADS)
                param.requestCode = 100
                param.jumpFromContext(context)
            }
        }
    }

    private fun initLiveData() {
        // First link of the chain: fill categories, pick one from the preselection, then request
        // brands for it. Empty or null lists stop the chain here, and so does isUpdateView
        // returning false.
        mViewModel.cate.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) return@observe
            if (!this.isUpdateView()) return@observe
            cateAdapter.setNewData(it)
            // 处理入参数据
            handleCateInfoSelect(it, mHeroClueFilterInfoVo)
            // 请求品牌及机型
            requestBrand()
        }
        mViewModel.brand.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) return@observe
            if (!this.isUpdateView()) return@observe
            brandAdapter.setNewData(it)
            // 处理入参数据
            handleBrandInfoSelect(it, mHeroClueFilterInfoVo)
            // 请求机型
            requestModel()
        }
        mViewModel.model.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) return@observe
            if (!this.isUpdateView()) return@observe
            // Flattens the series into one list: each series header is followed by its models. For
            // example, S1 with m1 and m2 plus S2 with m3 gives S1, m1, m2, S2, m3, so m3 is at
            // index 4.
            mutableListOf<ModelAdapter.ItemEntity>().run {
                it.onEach { model ->
                    add(ModelAdapter.ItemSeries(model))
                    model.modelList.onEach { itemModel ->
                        add(
                            ModelAdapter.ItemModel(
                                itemModel,
                                model.seriesName,
                                null
                            )
                        )
                    }
                }
                modelAdapter.setNewData(this)
                // 处理入参数据
                handleModelInfoSelect(mHeroClueFilterInfoVo)
            }
        }

        // A search result replaces the preselection with one built only from search info.
        // Categories are then reloaded, and the chain selects by the ids found in that search
        // info.
        HeroClueLiveDataHub.filterSearch.observe(viewLifecycleOwner) { value ->
            if (!this@HeroClueBrandFragment.isAdded || this@HeroClueBrandFragment.isDetached) return@observe
            value?.apply {
                mHeroClueFilterInfoVo = HeroClueFilterInfoVo(null, null, null, mType, this)
                mViewModel.getCate(viewLifecycleOwner, mType)
            }
        }
    }

    /**
     * An explicit cate wins over searchInfo.cateId, and a null info selects DEFAULT_INDEX. When
     * the searched id matches no entry, selectPos is not changed here.
     */
    private fun handleCateInfoSelect(cates: List<PanGuCateLabelVo>, info: HeroClueFilterInfoVo?) {
        if (info == null) {
            selectIndex(DEFAULT_INDEX, TYPE_CATE)
            return
        }
        if (info.cate != null) {
            // With categories A, B, C and info.cate equal to B, indexOf gives 1. If the cate is
            // absent, indexOf gives -1, takeIf turns that into null, and index 0 is used.
            selectIndex(cates.indexOf(info.cate).takeIf { it >= 0 } ?: DEFAULT_INDEX, TYPE_CATE)
        } else {
            if (info.searchInfo?.cateId.isNullOrBlank()) {
                selectIndex(DEFAULT_INDEX, TYPE_CATE)
            } else {
                cates.onEachIndexed { index, panGuCateLabelVo ->
                    if (panGuCateLabelVo.id == info.searchInfo?.cateId) {
                        selectIndex(index, TYPE_CATE)
                    }
                }
            }
        }
    }

    /**
     * Same rules as handleCateInfoSelect, applied to brands and searchInfo.brandId.
     */
    private fun handleBrandInfoSelect(
        brands: List<PanGuBrandLabelVo>,
        info: HeroClueFilterInfoVo?
    ) {
        if (info == null) {
            selectIndex(DEFAULT_INDEX, TYPE_BRAND)
            return
        }
        if (info.brand != null) {
            selectIndex(brands.indexOf(info.brand).takeIf { it >= 0 } ?: DEFAULT_INDEX, TYPE_BRAND)
        } else {
            if (info.searchInfo?.brandId.isNullOrBlank()) {
                selectIndex(DEFAULT_INDEX, TYPE_BRAND)
            } else {
                brands.onEachIndexed { index, panGuBandLabelVo ->
                    if (panGuBandLabelVo.id == info.searchInfo?.brandId) {
                        selectIndex(index, TYPE_BRAND)
                    }
                }
            }
        }
    }

    /**
     * A row matches if its modelId equals either the saved model's id or the searched modelId.
     * Every match is marked selected, but only the first one is scrolled to.
     */
    private fun handleModelInfoSelect(info: HeroClueFilterInfoVo?) {
        if (modelAdapter.data.isNullOrEmpty()) {
            return
        }
        if (info == null) {
            selectIndex(DEFAULT_INDEX, TYPE_MODEL)
            return
        }
        var selectIndex = -1
        modelAdapter.data.onEachIndexed { index, item ->
            if (item is ModelAdapter.ItemModel &&
                (item.model.modelId == info.model?.modelId || item.model.modelId == info.searchInfo?.modelId)
            ) {
                if (selectIndex == -1) {
                    selectIndex = index
                }
                modelAdapter.selectedModelTrue(index)
            }
        }
        // Row 0 is always a series header after flattening, so any real match has an index of at
        // least 1. A value of -1 means nothing matched.
        if (selectIndex > 0) {
            selectIndex(selectIndex, TYPE_MODEL)
        } else {
            selectIndex(DEFAULT_INDEX, TYPE_MODEL)
        }
    }

    /**
     * Does nothing when no category is selected, so the brand level stays as it is.
     */
    private fun requestBrand() {
        cateAdapter.selectedPosVo?.run {
            mViewModel.getBrand(viewLifecycleOwner, this.id, mType)
        }
    }

    /**
     * Needs both a category and a brand selection; if either is missing, no model request is made.
     */
    private fun requestModel() {
        cateAdapter.selectedPosVo?.let { cate ->
            brandAdapter.selectedPosVo?.run {
                mViewModel.getModel(viewLifecycleOwner, cate.id, this.id, mType)
            }
        }
    }

    /**
     * Clears the preselection before acting, so the observers that fire after this click choose
     * their first entries rather than the saved or searched ones.
     */
    private fun handleListClick(type: Int, position: Int) {
        resetInfo()
        when (type) {
            TYPE_CATE -> {
                handleCateClick(position)
            }
            TYPE_BRAND -> {
                handleBrandClick(position)
            }
            TYPE_MODEL -> {
                handleModelClick(position)
            }
        }
    }

    private fun handleBrandClick(position: Int) {
        if (brandAdapter.data.isEmpty()) {
            return
        }
        if (position < 0 || position >= brandAdapter.data.size) {
            return
        }
        brandAdapter.selectPos = position
        brandAdapter.notifyDataSetChanged()
        clearModelList()
        requestModel()
    }

    private fun handleCateClick(position: Int) {
        if (cateAdapter.data.isEmpty()) {
            return
        }
        if (position < 0 || position >= cateAdapter.data.size) {
            return
        }
        cateAdapter.selectPos = position
        cateAdapter.notifyDataSetChanged()
        // Resets the brand index to 0, so the brand list that reloads for the new category starts
        // at its first entry.
        brandAdapter.selectPos = 0
        clearBrandList()
        clearModelList()
        requestBrand()

    }

    private fun handleModelClick(position: Int) {
        if (modelAdapter.data.isEmpty()) {
            return
        }
        if (position < 0 || position >= modelAdapter.data.size) {
            return
        }
        // Only rows whose item type is 3 are passed to selectModel; other rows ignore clicks.
        if (modelAdapter.data[position].getItemType() == 3) {
            modelAdapter.selectModel(position)
        }
    }

    private fun clearBrandList() {
        brandAdapter.setNewData(null)
    }

    private fun clearModelList() {
        modelAdapter.setNewData(null)
    }

    /**
     * The callback is told about the reset only when it is a ResettableCallback.
     */
    private fun resetInfo() {
        mHeroClueFilterInfoVo?.run {
            mHeroClueFilterInfoVo = null
        }
        mCallBack?.apply {
            if (mCallBack is ResettableCallback<*>) {
                (this as ResettableCallback).onReset()
            }
        }
    }

    /**
     * Each time the page becomes visible, categories are reloaded, which restarts the whole
     * selection chain.
     */
    override fun onVisibleToUser(isVisibleToUser: Boolean) {
        super.onVisibleToUser(isVisibleToUser)
        if (isVisibleToUser) {
            mViewModel.getCate(viewLifecycleOwner, mType)
        }
    }

    /**
     * Scrolling is posted so it runs after the adapter's new data has been laid out. The runnable
     * rechecks _binding because the view may be gone by then.
     */
    private fun selectIndex(index: Int, type: Int) {
        when (type) {
            TYPE_CATE -> {
                cateAdapter.selectPos = index
                mBinding.ryCate.post {
                    _binding?.ryCate?.smoothScrollToPosition(cateAdapter.selectPos)
                }
            }
            TYPE_BRAND -> {
                brandAdapter.selectPos = index
                mBinding.ryBrand.post {
                    _binding?.ryBrand?.smoothScrollToPosition(brandAdapter.selectPos)
                }
            }
            // Model selection is set elsewhere through selectedModelTrue, so this branch only
            // scrolls to the row.
            TYPE_MODEL -> {
                mBinding.ryModel.post {
                    _binding?.ryModel?.smoothScrollToPosition(index)
                }
            }
        }
    }

    /**
     * Nulls the binding so the destroyed view is not kept alive, and detaches this view's
     * observers from the ViewModel.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        mViewModel.remove(viewLifecycleOwner)
    }

    /**
     * Receives each confirmed HeroClueFilterInfoVo. When the callback is a ResettableCallback, it
     * also receives the reset and close events.
     */
    fun setCallBack(callBack: ValueCallback2<HeroClueFilterInfoVo?>?) {
        mCallBack = callBack
    }
}
