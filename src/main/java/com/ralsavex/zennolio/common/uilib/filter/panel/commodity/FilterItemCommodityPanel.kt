/*
 * Runs the commodity filter dropdown as a chain: categories load from the filter API, and
 * applyCateList then calls loadBrands for the selected category. applyBrandList in turn calls
 * loadModels for the selected brand. loadBrands and loadModels apply a cached list directly or
 * hand a fetched one to a cache writer. Every load runs in a Main-thread coroutine with only the
 * blocking call on IO, and all loads share one loadJob, so starting a step cancels the one in
 * flight. The selection lives in SelectedSearchVo, which all three column adapters read; show2
 * applies a pending or passed-in result before the columns are rebuilt.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel.commodity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback2.ZZCallHolder
import app.callback.AnimationEndListener
import app.dialog.promotion.SeriesClickTypes
import app.filter.anim.SlideAnimator
import app.filter.api.FilterApi
import app.filter.commodity.listener.CenterScrollRunnable
import app.filter.commodity.listener.CommodityBrandClickListener
import app.filter.commodity.listener.CommodityCallbackAction
import app.filter.commodity.listener.CommodityCancelClickListener
import app.filter.commodity.listener.CommodityConfirmClickListener
import app.filter.commodity.listener.CommodityFlexClickListener
import app.filter.commodity.listener.CommodityModelItemClickListener
import app.filter.commodity.listener.CommodityResetClickListener
import app.filter.commodity.listener.CommodityScrollRunnable
import app.filter.commodity.listener.CommoditySearchClickListener
import app.filter.commodity.listener.CommoditySeriesClickListener
import app.filter.commodity.listener.CommoditySeriesItemClickListener
import app.filter.commodity.listener.FilterIconClickListener
import app.filter.commodity.listener.TopScrollRunnable
import com.google.android.flexbox.FlexboxLayoutManager
import com.meituan.robust.ChangeQuickRedirect
import com.ralsavex.zennolio.adapter.HeroBaseAdapter
import com.ralsavex.zennolio.business.base.config.CommodityPageType
import com.ralsavex.zennolio.business.base.config.IPageType
import com.ralsavex.zennolio.common.uilib.filter.panel.FilterPanel
import com.ralsavex.zennolio.common.uilib.filter.panel.commodity.adapter.BrandAdapter
import com.ralsavex.zennolio.common.uilib.filter.panel.commodity.adapter.CateAdapter
import com.ralsavex.zennolio.common.uilib.filter.panel.commodity.adapter.HeroSeriesAdapter
import com.ralsavex.zennolio.common.uilib.filter.panel.commodity.adapter.HeroSeriesFlexAdapter
import com.ralsavex.zennolio.common.uilib.filter.panel.commodity.adapter.ModelAdapter
import com.ralsavex.zennolio.common.uilib.filter.view.FilterBarViewModel
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuBrandLabelVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuCateLabelVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuModelLabelVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuSearchBackVo
import com.ralsavex.zennolio.common.uilib.filter.vo.SeriesSort
import com.ralsavex.zennolio.databinding.WidgetCommodityDropdownBoxBinding
import filter.panel.commodity.search.PanGuSearchResult
import filter.view.boxclick.FilterActionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.Subscription
import shared.sdk.hero.module.filter.series.state.SeriesFilterStore

/**
 * 条件筛选-商品（品类 / 品牌 / 系列型号）筛选面板
 *
 * Three columns: categories (ryCate), brands of the selected category (ryBrand) and the series and
 * models of the selected brand (ryModel), with the series also listed as tabs (rySeries) and as an
 * expandable flat grid (ryFlex). The selection is kept in [selectedSearchVo]; confirm hands it to
 * the confirm callback. Brand and model lists are cached per category / category_brand, at most
 * [pageSize] entries each (see BrandListCacheWriter, ModelListCacheWriter).
 */
class FilterItemCommodityPanel(context: Context) : FilterPanel(context), FilterActionListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /** 品牌 / 型号缓存的最大条数 */
        private const val CACHE_SIZE = 10

        /** cacheHours 为小时，换算为毫秒 */
        private const val HOUR_MILLIS = 60 * 60 * 1000L
    }

    /**
     * Inflated and attached to this panel at construction; every list and button below is reached
     * through it.
     */
    val binding: WidgetCommodityDropdownBoxBinding =
        WidgetCommodityDropdownBoxBinding.inflate(LayoutInflater.from(context), this, true)

    /** 所在页面，决定请求哪组筛选接口 */
    var pageType: IPageType = CommodityPageType.RECOMMEND

    /** 与筛选栏共享的 ViewModel：忙碌状态、无型号状态和搜索页带回的结果 */
    var filterBarViewModel: FilterBarViewModel? = null
        set(value) {
            field = value
            // Each new view model drops the previous searchVo subscription and subscribes again.
            subscribeSearchVo()
        }

    /**
     * Run on confirm before filterCallback.onConfirm; set through setConfirmCallback.
     */
    internal var confirmCallback: Runnable? = null

    /** 面板隐藏时从搜索页带回的结果，下次展示时再应用 */
    var pendingSearchVo: PanGuSearchBackVo? = null

    /**
     * Shared by all three loaders, so starting any load cancels whichever one is still running and
     * its result is never applied.
     */
    var loadJob: Job? = null

    /**
     * Held so subscribeSearchVo can unsubscribe it before subscribing again.
     */
    var searchSubscription: Subscription? = null

    /** 品类缓存的有效小时数，0 表示不过期 */
    var cacheHours: Int = 0

    /**
     * Cap for the brand and model caches, fixed at CACHE_SIZE (10).
     */
    val pageSize: Int = CACHE_SIZE

    /**
     * When this is empty, show2 fetches the categories again; show2 also clears it once cacheHours
     * has passed.
     */
    val cateList: MutableList<PanGuCateLabelVo> = mutableListOf()

    /** 品类 id -> 品牌列表，按写入顺序淘汰 */
    val brandListMap: MutableMap<String, List<PanGuBrandLabelVo>> = LinkedHashMap()

    /** 品类 id_品牌 id -> 系列列表，按写入顺序淘汰 */
    val modelListMap: MutableMap<String, List<PanGuModelLabelVo>> = LinkedHashMap()

    /** 当前选中的结果，同时为各列表提供已选数量 */
    val selectedSearchVo: SelectedSearchVo = SelectedSearchVo(this)

    val cateAdapter: CateAdapter = CateAdapter()
    val brandAdapter: BrandAdapter = BrandAdapter()
    val modelAdapter: ModelAdapter = ModelAdapter()
    val seriesAdapter: HeroSeriesAdapter = HeroSeriesAdapter()
    val seriesFlexAdapter: HeroSeriesFlexAdapter = HeroSeriesFlexAdapter()

    /**
     * Main-thread scope: loaders switch to IO only for the blocking execute call, so adapter
     * updates run on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * True while a slide runs. show2 and hide ignore calls during that time, so a tap
     * mid-animation is dropped rather than queued.
     */
    private var animating = false

    /**
     * Set when a category load finishes, even an empty or failed one; show2 measures cache age
     * from it.
     */
    private var cacheTime = 0L

    /**
     * Kept with the observer so that a later attach can remove the observer added on the earlier
     * attach.
     */
    private var observedLifecycle: Lifecycle? = null

    private var lifecycleObserver: PanelLifecycleObserver? = null

    init {
        setUseClick(false)
        initUI()
        initListener()
    }

    private fun initUI() {
        // All three column adapters read selection state from the same SelectedSearchVo.
        cateAdapter.selectedProvider = selectedSearchVo
        brandAdapter.selectedProvider = selectedSearchVo
        modelAdapter.selectedProvider = selectedSearchVo

        binding.ryCate.layoutManager = LinearLayoutManager(context)
        binding.ryCate.adapter = cateAdapter
        binding.ryBrand.layoutManager = LinearLayoutManager(context)
        binding.ryBrand.adapter = brandAdapter
        binding.ryModel.layoutManager = LinearLayoutManager(context)
        binding.ryModel.adapter = modelAdapter
        binding.rySeries.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rySeries.adapter = seriesAdapter
        // Flexbox wraps the series chips into rows for the expanded grid.
        binding.ryFlex.layoutManager = FlexboxLayoutManager(context)
        binding.ryFlex.adapter = seriesFlexAdapter
        // Applies the icon's current selected state, so the grid starts hidden unless the icon is
        // already selected.
        updateFilterIcon()
    }

    private fun initListener() {
        cateAdapter.onItemClickListener = CommodityBrandClickListener(this)
        brandAdapter.onItemClickListener = CommoditySeriesClickListener(this)
        modelAdapter.onItemClickListener = CommodityModelItemClickListener(this)
        seriesAdapter.onItemClickListener = CommoditySeriesItemClickListener(this)
        seriesFlexAdapter.onItemClickListener = CommodityFlexClickListener(this)
        binding.filterIcon.setOnClickListener(FilterIconClickListener(this))
        binding.svKeyword.setOnClickListener(CommoditySearchClickListener(this))
        binding.vBoxBg.setOnClickListener(CommodityCancelClickListener(this))
        binding.tvReset.setOnClickListener(CommodityResetClickListener(this))
        binding.tvConfirm.setOnClickListener(CommodityConfirmClickListener(this))
    }

    private fun subscribeSearchVo() {
        searchSubscription?.unsubscribe()
        val callback = EnsureViewModelCallback(this)
        // Each item is treated as a Pair of a flag and the returned result before it is passed to
        // EnsureViewModelCallback.
        searchSubscription = filterBarViewModel?.searchVo?.subscribe(CommodityCallbackAction {
            @Suppress("UNCHECKED_CAST")
            callback.invoke(it as Pair<Boolean, PanGuSearchBackVo?>)
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removes the observer from an earlier attach, so a view attached twice does not register
        // two.
        lifecycleObserver?.let { observedLifecycle?.removeObserver(it) }
        // Null when the view tree has no lifecycle owner; then no observer is added, though the
        // new one is still stored.
        val lifecycle = ViewTreeLifecycleOwner.get(this)?.lifecycle
        val observer = PanelLifecycleObserver(this)
        lifecycle?.addObserver(observer)
        observedLifecycle = lifecycle
        lifecycleObserver = observer
    }

    override fun setConfirmCallback(confirmCallback: Runnable?) {
        this.confirmCallback = confirmCallback
    }

    override fun getFilterActiveData(): Any {
        return selectedSearchVo.searchBackVo
    }

    override fun show2(data: Any?) {
        // Also ignored while already shown, so repeated calls neither restart the slide nor
        // reload.
        if (animating || getIsShown()) {
            return
        }
        setIsShown(true)
        binding.root.visibility = View.VISIBLE
        binding.vBoxBg.visibility = View.VISIBLE
        animating = true
        SlideAnimator.show(binding.llContainer, object : AnimationEndListener() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                animating = false
                // Posted only after the slide has finished.
                binding.root.post(CommodityScrollRunnable(this@FilterItemCommodityPanel))
            }
        })
        // A result brought back from the search page while hidden wins over the bar's data.
        val vo = pendingSearchVo ?: data as? PanGuSearchBackVo
        // Consumed once, so a later show without a new search result uses the bar's data again.
        pendingSearchVo = null
        // A null result leaves the previous selection in place rather than clearing it.
        if (vo != null) {
            selectedSearchVo.setData(vo)
        }
        // Example: cacheHours 2 gives 7,200,000 ms; shown 3 hours after the last category load,
        // all three caches are cleared and the categories are fetched again. cacheHours 0 never
        // expires the caches.
        if (cacheHours > 0 && System.currentTimeMillis() - cacheTime > cacheHours * HOUR_MILLIS) {
            cateList.clear()
            brandListMap.clear()
            modelListMap.clear()
        }
        // The list is also empty after a failed load, so the next show retries.
        if (cateList.isEmpty()) {
            loadCates()
        } else {
            // Rebuilds the columns from cached data so the selection just set is reflected.
            setupDataFromPanel(selectedSearchVo.searchBackVo)
        }
    }

    override fun hide() {
        if (animating || !getIsShown()) {
            return
        }
        setIsShown(false)
        binding.vBoxBg.visibility = View.GONE
        animating = true
        SlideAnimator.hide(binding.llContainer, object : AnimationEndListener() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                animating = false
            }
        })
    }

    override fun onAction(action: String?) {
        when (action) {
            "cancel" -> hide()
            "reset" -> {
                // Clears the result first, then the selected flags that the model items hold on
                // their own.
                selectedSearchVo.setData(PanGuSearchBackVo())
                modelAdapter.data.forEach { it.selected = false }
                notifyAdaptersChanged()
                filterCallback?.onReset()
            }
            "confirm" -> {
                // The flag is set on the result object itself, so anything reading it later sees
                // it as confirmed.
                selectedSearchVo.searchBackVo.confirm = true
                confirmCallback?.run()
                filterCallback?.onConfirm()
                hide()
            }
        }
    }

    /**
     * 应用一个（搜索页带回的或筛选栏传入的）结果：重新按它选中品类，品牌和型号随后加载
     */
    fun setupDataFromPanel(vo: PanGuSearchBackVo?) {
        // Passes a copy of cateList, because applyCateList hands the list it receives to the
        // adapter.
        applyCateList(cateList.toList(), vo)
    }

    private fun filterApi(): FilterApi = ZZCallHolder.instance.create(FilterApi::class.java)

    private fun tabTypeValue(): Int = pageType.getTabType().value

    private fun loadCates() {
        // Busy is cleared after this call returns, and again in applyBrandList and applyModelList
        // for the later steps.
        filterBarViewModel?.notifyBusy(true)
        loadJob?.cancel()
        loadJob = scope.launch {
            // Any exception becomes null, as does a missing body or respData; both end up as an
            // empty list.
            val list = withContext(Dispatchers.IO) {
                try {
                    // Commodity pages query by tab type; any other page type uses the default
                    // call.
                    if (pageType is CommodityPageType) {
                        filterApi().searchFilterCategories(tabTypeValue()).execute().body()?.respData
                    } else {
                        filterApi().getDefaultCategories().execute().body()?.respData
                    }
                } catch (e: Exception) {
                    null
                }
            }
            filterBarViewModel?.notifyBusy(false)
            // Stamped even when the list came back empty.
            cacheTime = System.currentTimeMillis()
            CateListUpdater(this@FilterItemCommodityPanel, list ?: emptyList(), selectedSearchVo.searchBackVo).update()
        }
    }

    /**
     * 加载当前选中品类的品牌，命中缓存时直接应用
     */
    fun loadBrands() {
        // Nothing happens when the category adapter has no selected item.
        val cate = cateAdapter.selectedPosVo ?: return
        // Brands are cached by category id alone.
        val cached = brandListMap[cate.id]
        if (cached != null) {
            applyBrandList(cached, cate.id, selectedSearchVo.searchBackVo)
            return
        }
        loadJob?.cancel()
        loadJob = scope.launch {
            val list = withContext(Dispatchers.IO) {
                try {
                    if (pageType is CommodityPageType) {
                        filterApi().searchFilterBrands(tabTypeValue(), cate.id).execute().body()?.respData
                    } else {
                        filterApi().getCommodityBrands(cate.id).execute().body()?.respData
                    }
                } catch (e: Exception) {
                    null
                }
            }
            BrandListCacheWriter(this@FilterItemCommodityPanel, cate.id, list ?: emptyList(), selectedSearchVo.searchBackVo).write()
        }
    }

    /**
     * 加载当前选中品牌的系列型号，命中缓存时直接应用
     */
    fun loadModels() {
        val cate = cateAdapter.selectedPosVo ?: return
        val brand = brandAdapter.selectedPosVo ?: return
        // Example: category "3" and brand "17" give the key "3_17", which applyModelList checks
        // again.
        val key = "${cate.id}_${brand.id}"
        val cached = modelListMap[key]
        if (cached != null) {
            applyModelList(cached, key, selectedSearchVo.searchBackVo)
            return
        }
        loadJob?.cancel()
        loadJob = scope.launch {
            val list = withContext(Dispatchers.IO) {
                try {
                    if (pageType is CommodityPageType) {
                        filterApi().searchFilterModels(tabTypeValue(), cate.id, brand.id).execute().body()?.respData
                    } else {
                        filterApi().getCommodityModels(cate.id, brand.id).execute().body()?.respData
                    }
                } catch (e: Exception) {
                    null
                }
            }
            ModelListCacheWriter(this@FilterItemCommodityPanel, key, list ?: emptyList(), selectedSearchVo.searchBackVo).write()
        }
    }

    /**
     * 展示品类列表，选中 searchBackVo 的品类（没有时保持第一个），再加载它的品牌
     */
    fun applyCateList(list: List<PanGuCateLabelVo>, searchBackVo: PanGuSearchBackVo?) {
        cateAdapter.setNewData(list.toMutableList())
        val index = list.indexOfFirst { it.id == searchBackVo?.cateId }
        // Falls back to the first category when the result names none or names one not in the
        // list; an empty list still gets 0.
        cateAdapter.selectPos = if (index >= 0) index else 0
        cateAdapter.notifyDataSetChanged()
        // Resets the brand index so an index from another category isn't carried over;
        // applyBrandList may move it to the result's brand.
        brandAdapter.selectPos = 0
        loadBrands()
    }

    /**
     * 展示品牌列表（只在它仍是当前品类的品牌时），选中 searchBackVo 的品牌，再加载它的型号
     */
    fun applyBrandList(list: List<PanGuBrandLabelVo>, cateId: String, searchBackVo: PanGuSearchBackVo?) {
        // Drops a list that arrives after the user has moved to another category.
        if (cateAdapter.selectedPosVo?.id != cateId) {
            return
        }
        brandAdapter.setNewData(list.toMutableList())
        // Picks the first brand in the list that any chosen item of this category refers to.
        val index = list.indexOfFirst { brand ->
            searchBackVo?.itemList?.any { it.cateId == cateId && it.brandId == brand.id } == true
        }
        if (index >= 0) {
            brandAdapter.selectPos = index
        } else if (brandAdapter.selectPos !in list.indices) {
            brandAdapter.selectPos = 0
        }
        brandAdapter.notifyDataSetChanged()
        filterBarViewModel?.notifyBusy(false)
        loadModels()
    }

    /**
     * 展示系列型号：型号列表为「全部」+ 每个系列的「全部」和型号，系列标签指向各系列的位置
     */
    fun applyModelList(list: List<PanGuModelLabelVo>, key: String, searchBackVo: PanGuSearchBackVo?) {
        val cate = cateAdapter.selectedPosVo
        val brand = brandAdapter.selectedPosVo
        // The key check drops a model list for a brand that is no longer selected.
        if (cate == null || brand == null || key != "${cate.id}_${brand.id}") {
            return
        }
        // Model ids chosen earlier for this category and brand; items without a modelId are
        // skipped.
        val selectedIds = searchBackVo?.itemList
            ?.filter { it.cateId == cate.id && it.brandId == brand.id }
            ?.mapNotNull { it.modelId }
            ?.toSet() ?: emptySet()
        val items = mutableListOf<ModelAdapter.ItemEntity>()
        val series = mutableListOf<ModelAdapter.ItemEntity>()
        val flex = mutableListOf<ModelAdapter.ItemEntity>()
        // The leading all-series entry is added only in multiple-selection mode and only when
        // there are series.
        if (list.isNotEmpty() && modelAdapter.useMultiple) {
            items.add(ModelAdapter.ItemSeriesAll())
        }
        list.forEach { seriesVo ->
            val indexModel = items.size
            items.add(ModelAdapter.ItemModelAll(seriesVo))
            seriesVo.modelList.forEach { model ->
                val item = ModelAdapter.ItemModel(model, seriesVo.seriesName, selectedSearchVo)
                item.selected = model.modelId in selectedIds
                items.add(item)
            }
            series.add(ModelAdapter.ItemSeriesFilter(seriesVo, indexModel))
            // The tab row and the grid get separate entries, so their selected flags stay
            // independent.
            flex.add(ModelAdapter.ItemSeriesFilter(seriesVo, indexModel))
        }
        modelAdapter.setNewData(items)
        // The first series starts highlighted in both the tabs and the grid.
        series.firstOrNull()?.selected = true
        flex.firstOrNull()?.selected = true
        seriesAdapter.setNewData(series)
        seriesFlexAdapter.setNewData(flex)
        filterBarViewModel?.notifyBusy(false)
        // Reports whether the selected brand has no series at all.
        filterBarViewModel?.notifyNoModel(list.isEmpty())
        notifyAdaptersChanged()
    }

    fun isInvalidPosition(adapter: HeroBaseAdapter<ModelAdapter.ItemEntity>, position: Int): Boolean {
        // True for negative or past-the-end positions, and for every position on an empty list.
        return position !in adapter.data.indices
    }

    fun checkInvalid(adapter: HeroBaseAdapter<ModelAdapter.ItemEntity>, position: Int): Boolean {
        return isInvalidPosition(adapter, position)
    }

    /**
     * 单选：只有 position 处的系列为选中
     */
    fun updateSelectedItem(adapter: HeroBaseAdapter<ModelAdapter.ItemEntity>, position: Int) {
        adapter.data.forEachIndexed { index, entity ->
            entity.selected = index == position
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * 上报系列切换：按页面类型发出系列点击方式和所选系列，由页面上报点击
     */
    fun reportSeriesSwitch(entity: ModelAdapter.ItemEntity, sort: SeriesSort) {
        // Only series entries are reported; anything else returns without reporting.
        val series = entity as? ModelAdapter.ItemSeriesFilter ?: return
        val sortId = when (sort) {
            SeriesSort.SERIES_SCROLL -> SeriesClickTypes.slideSeriesClick.sortId
            SeriesSort.SERIES_FLEX -> SeriesClickTypes.bottomSeriesClick.sortId
            SeriesSort.SERIES_ARROW -> SeriesClickTypes.foldOpenClick.sortId
        }
        val params = mapOf(
            "sortId" to sortId.toString(),
            "seriesName" to series.name,
            "cateId" to (cateAdapter.selectedPosVo?.id ?: ""),
            "brandId" to (brandAdapter.selectedPosVo?.id ?: "")
        )
        // Replaces the store's value with a single entry for this page, so each report overwrites
        // the previous one.
        SeriesFilterStore.seriesFilterData.value = mapOf(pageType to params)
    }

    /**
     * 系列标签滚动到居中
     */
    fun scrollToSeries(position: Int) {
        // Both the tab row and the grid are centred, whichever of them is visible.
        binding.rySeries.post(CenterScrollRunnable(binding.rySeries, this, position))
        binding.ryFlex.post(CenterScrollRunnable(binding.ryFlex, this, position))
    }

    /**
     * 型号列表把该系列置顶
     */
    fun scrollToModel(position: Int) {
        // The position indexes the tab adapter, whose item carries the model-list index to scroll
        // to.
        val item = seriesAdapter.data.getOrNull(position) as? ModelAdapter.ItemSeriesFilter ?: return
        binding.ryModel.post(TopScrollRunnable(binding.ryModel, this, item.indexModel))
    }

    fun notifyAdaptersChanged() {
        cateAdapter.notifyDataSetChanged()
        brandAdapter.notifyDataSetChanged()
        modelAdapter.notifyDataSetChanged()
        // Passes the current count of selected models to the filter callback after every refresh.
        filterCallback?.onTabSelected(modelAdapter.getAllSelectedModelSize())
    }

    /**
     * 图标选中时展开平铺的系列，否则只显示横向系列标签
     */
    fun updateFilterIcon() {
        val expanded = binding.filterIcon.isSelected
        // The icon turns 180° when expanded; the tabs and the grid are never shown together.
        binding.filterIcon.rotation = if (expanded) 180f else 0f
        binding.ryFlex.visibility = if (expanded) View.VISIBLE else View.GONE
        binding.rySeries.visibility = if (expanded) View.GONE else View.VISIBLE
    }

    fun collapseFlex() {
        // Deselects the icon first, because updateFilterIcon derives the layout from that flag.
        binding.filterIcon.isSelected = false
        updateFilterIcon()
    }

    /**
     * 已选结果；品类和品牌取列表当前选中项
     */
    class SelectedSearchVo(private val panel: FilterItemCommodityPanel) : PanGuSearchResult {

        /**
         * Never null: setData(null) stores an empty result.
         */
        private var data: PanGuSearchBackVo = PanGuSearchBackVo()

        fun setData(vo: PanGuSearchBackVo?) {
            data = vo ?: PanGuSearchBackVo()
        }

        override val searchBackVo: PanGuSearchBackVo
            get() = data

        /**
         * Read live from the adapters, so these follow taps before anything is confirmed.
         */
        override val brandLabelVo: PanGuBrandLabelVo?
            get() = panel.brandAdapter.selectedPosVo

        override val cateLabelVo: PanGuCateLabelVo?
            get() = panel.cateAdapter.selectedPosVo
    }
}
