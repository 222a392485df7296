/*
 * Shows a bottom sheet where the user picks a brand, then a series and model, and passes the
 * choice to a listener. After the view is created, the adapters are attached, listeners and
 * LiveData observers are registered, and brands and models are requested through
 * PriceInquiryViewModel. Models are first requested for the starting brandId. Observers push
 * results into the brand and model adapters. Tapping a brand changes brandId, clears the model
 * list and requests it again. Confirm reads the selection from ModelAdapter, and the search box
 * leaves for a search page.
 */
package com.ralsavex.zennolio.ai.fragment

import ai.callback.ModelLabelSelectListener
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ptr.ScrollUtils
import app.router2.RouteDispatcher
import app.util2.DensityUtils
import app.util2.fragmentString
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ai.viewmodel.PriceInquiryViewModel
import com.ralsavex.zennolio.base.dialog.HeroBaseDialogFragment
import com.ralsavex.zennolio.business.base.config.TabType
import com.ralsavex.zennolio.common.uilib.filter.panel.commodity.HeroCenterSmoothScroller
import com.ralsavex.zennolio.common.uilib.filter.panel.commodity.adapter.BrandAdapter
import com.ralsavex.zennolio.common.uilib.filter.panel.commodity.adapter.HeroSeriesAdapter
import com.ralsavex.zennolio.common.uilib.filter.panel.commodity.adapter.ModelAdapter
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuModelLabelVo
import com.ralsavex.zennolio.common.view.DividerItemDecoration
import com.ralsavex.zennolio.databinding.FragmentModelSelectBinding
import com.ralsavex.zennolio.util.CommonUtils

class ModelSelectDialogFragment : HeroBaseDialogFragment() {
    companion object {
        val TAG = ModelSelectDialogFragment::class.java.simpleName
    }

    /**
     * Set only between onCreateView and onDestroyView; mBinding throws if it is read outside that
     * window.
     */
    private var _binding: FragmentModelSelectBinding? = null

    private var mCallback: ModelLabelSelectListener? = null

    private val mSeriesAdapter: HeroSeriesAdapter by lazy {
        HeroSeriesAdapter()
    }

    private val mModelAdapter: ModelAdapter by lazy {
        ModelAdapter()
    }

    /**
     * Scoped to this fragment, so the brand and model LiveData outlive view recreation while the
     * fragment exists.
     */
    private val mViewModel: PriceInquiryViewModel by lazy {
        ViewModelProvider(this)[PriceInquiryViewModel::class.java]
    }
    private val brandAdapter: BrandAdapter by lazy { BrandAdapter() }

    /**
     * The starting brand for the first model request in initData. Brand taps replace it, and
     * confirm passes it to the callback.
     */
    var brandId: String = "10530"
    var modelId: String = ""


    private val mBinding get() = _binding!!

    /**
     * With no callback set, a valid confirm still dismisses the dialog but reports nothing.
     */
    fun setCallback(callback: ModelLabelSelectListener?) {
        mCallback = callback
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
        _binding = FragmentModelSelectBinding.inflate(inflater, container, false)
        return mBinding.root
    }
    /**
     * Sizes the window each time the dialog starts: full width and 90% of screen height. For
     * example, a 2000 px tall display gives a 1800 px sheet. It is anchored to the bottom with a
     * transparent background and a 50% dim behind.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (resources.displayMetrics.heightPixels * 0.9).toInt()
            )
            it.setWindowAnimations(R.style.BottomDialogAnimation)

            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.attributes.gravity = Gravity.BOTTOM

            it.attributes.dimAmount = 0.5f  // 添加半透明背景
            it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }



    /**
     * initView attaches the adapters before initListener starts observing and initData fires the
     * requests, so the first results always find an adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigationBarPadding(mBinding.layoutRoot)
        initView()
        initListener()
        initData()
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    private fun clearModelList() {
        mModelAdapter.setNewData(null)
    }

    private fun getBrandList() {
        mViewModel.getBrandInfoList(viewLifecycleOwner)
    }

    private fun getModelList() {
        mViewModel.getModelList(viewLifecycleOwner, brandId)
    }

    /**
     * Ignores taps when there are no brands or the position is out of range. brandId falls back to
     * an empty string if the adapter reports no selected item. Models are cleared before the new
     * request, so the previous brand's models are not shown while loading.
     */
    private fun handleBrandClick(position: Int) {
        if (brandAdapter.data.isEmpty()) return
        if (position !in brandAdapter.data.indices) return
        brandAdapter.selectPos = position
        brandId = brandAdapter.selectedPosVo?.id ?: ""
        brandAdapter.notifyDataSetChanged()
        clearModelList()
        getModelList()
    }

    private fun initData() {
        getBrandList()
        getModelList()
    }


    private fun initListener() {
        // Dismisses first, then routes from the fragment's context.
        mBinding.svKeyword.setOnClickListener {
            dismiss()
            toSearchPage()
        }
        brandAdapter.setOnItemClickListener { _, _, position ->
            handleBrandClick(position)
        }

        // Null or empty results are ignored, so any brands already shown stay in place.
        mViewModel.brandList.observe(viewLifecycleOwner) { list ->
            if (!list.isNullOrEmpty()) {
                brandAdapter.setNewData(list)
            }
        }

        mBinding.layoutClose.setOnClickListener {
            dismiss()
        }

        mBinding.tvConfirm.setOnClickListener {
            onConfirmClick()
        }

        mModelAdapter.setOnItemClickListener { _, _, position ->
            onModelItemClick(position)
        }


        // Unlike the brand observer, null is passed on and becomes an empty model list.
        mViewModel.modelList.observe(viewLifecycleOwner) { list ->
            refreshModelList(list)
        }
    }


    private fun initView() {
        mBinding.svKeyword.setText("请输入品类/品牌/机型信息")
        mBinding.ryBrand.adapter = brandAdapter
        mBinding.ryBrand.layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
        // Models scroll vertically with 8 dp spacing between rows.
        mBinding.rvModel.layoutManager = LinearLayoutManager(context)
        mBinding.rvModel.addItemDecoration(DividerItemDecoration.ofSpacing(DensityUtils.dpToPx(8)))
        mBinding.rvModel.adapter = mModelAdapter
    }


    /**
     * A series and a model must both be selected. Otherwise the dialog stays open and shows an
     * error toast.
     */
    private fun onConfirmClick() {
        val series = mModelAdapter.getFirstSelectedSeries()
        val model = mModelAdapter.getFirstSelectedModel()
        if (series != null && model != null) {
            mCallback?.onLabelSelected(series, model, brandId)
            dismiss()
        } else {
            CommonUtils.showToastMessage(
                fragmentString(
                    R.string.price_inquiry_model_select_error_null
                )
            )
        }
    }


    private fun onModelItemClick(position: Int) {
        mModelAdapter.selectModel(position)
    }

    private fun onSeriesItemClick(position: Int) {
        // 选中系列项
        mSeriesAdapter.data.forEachIndexed { index, other ->
            (other as ModelAdapter.ItemEntity).selected = index == position
        }
        mSeriesAdapter.notifyDataSetChanged()

        // 滚动系列到选中位置
        ScrollUtils.smoothScrollTo(
            mBinding.rvSeries, position,
            HeroCenterSmoothScroller(mBinding.rvSeries.context)
        )


        // 滚动型号到选中的位置
        val modelItem = mSeriesAdapter.getItem(position) as? ModelAdapter.ItemSeriesFilter
        modelItem?.indexModel?.takeIf { it >= 0 }?.let {
            ScrollUtils.smoothScrollTo(mBinding.rvModel, it, null)
        }
    }

    private fun refreshModelList(modelList: List<PanGuModelLabelVo>?) {
        mModelAdapter.setNewData(transformModelList(modelList))
    }

    /**
     * Builds a jump route to the core modelSearch page with a category id string, the
     * price-inquiry tab type and a direct-jump flag, using request code 100.
     */
    private fun toSearchPage() {
        val routeBus = RouteDispatcher.newBus()
        routeBus.group = "core"
        routeBus.page = "modelSearch"
        routeBus.type = "jump"
        val jumpBus = routeBus
            .putString("key_cate_id_str", "101")
            .putSerializable("key_tab_type", TabType.PRICE_INQUIRY)
            .putBoolean("key_direct_jump", true)
        jumpBus.requestCode = 100
        jumpBus.jumpFromContext(context)
    }

    /**
     * Flattens the series into one list: each series adds a header item followed by one item per
     * model, and each model item carries its series name. For example, series with 2 and 3 models
     * give 7 rows: header, 2 models, header, 3 models. A null input gives an empty list.
     */
    private fun transformModelList(modelList: List<PanGuModelLabelVo>?): List<ModelAdapter.ItemEntity> {
        return ArrayList<ModelAdapter.ItemEntity>().apply {
            modelList?.forEach { item ->
                add(ModelAdapter.ItemSeries(item))
                item.modelList.forEach { model ->
                    add(ModelAdapter.ItemModel(model, item.seriesName, null))
                }
            }
        }
    }

    private fun transformSeriesList(modelList: List<PanGuModelLabelVo>?): List<ModelAdapter.ItemEntity> {
        return ArrayList<ModelAdapter.ItemEntity>().apply {
            var indexModel = 0
            modelList?.forEachIndexed { index, item ->
                item.seriesFilterName = transformSeriesName(item.seriesName)
                add(ModelAdapter.ItemSeriesFilter(item, indexModel).apply {
                    selected = index == 0
                })
                // 系列标题占一行，其后是该系列的型号
                indexModel += item.modelList.size + 1
            }
        }
    }

    private fun transformSeriesName(seriesName: String?): String {
        if (seriesName.isNullOrEmpty()) {
            return ""
        }
        //找到第一个'·'符号
        val index = seriesName.indexOf('·')
        if (index < 0) {
            return seriesName
        }
        return seriesName.substring(index + 1).trim()
    }
}
