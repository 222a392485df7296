/*
 * Rounded card view with three horizontal category rows and a five-column grid of cards, each
 * driven by its own adapter created in init. Data requests go through the nullable viewModel and
 * need lifecycleOwner set first; every load method returns silently while either one is null. The
 * Level1, Level2 and Level3 list observers call back into this view through loadChildCategories,
 * checkCategory and loadSellRankQuotes in turn. It also centers a tapped row item by scrolling and
 * reports click events with optional parameters.
 */
package com.ralsavex.zennolio.business.quotation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.ExposureTracker
import app.dialog.promotion.ZpmSort
import quotation.FilterItemClickListener
import quotation.Level1ClickListener
import quotation.Level2ClickListener
import quotation.Level3ClickListener
import quotation.ScrollToPositionRunnable
import quotation.ViewAllClickListener
import app.image.fresco.RoundRectOutline
import app.base.util.ServiceRegistry
import com.ralsavex.zennolio.business.findpeer.vo.MainPriceInfoVo
import com.ralsavex.zennolio.business.quotation.adapter.CardsAdapter
import com.ralsavex.zennolio.business.quotation.adapter.Level1Adapter
import com.ralsavex.zennolio.business.quotation.adapter.Level2Adapter
import com.ralsavex.zennolio.business.quotation.adapter.Level3Adapter
import com.ralsavex.zennolio.business.quotation.viewmodel.QuotationFilterViewModel
import com.ralsavex.zennolio.databinding.LayoutQuotationFilterBinding

/**
 * 报价筛选控件
 */
class QuotationFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    styleId: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, styleId) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this FrameLayout
     * when this property initializes, which is before init runs.
     */
    val binding =
        LayoutQuotationFilterBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Declared lateinit but assigned unconditionally in init, so they are ready once construction
     * finishes, and the list observers use them directly.
     */
    lateinit var level1Adapter: Level1Adapter
    lateinit var level2Adapter: Level2Adapter
    lateinit var level3Adapter: Level3Adapter
    lateinit var cardsAdapter: CardsAdapter
    /**
     * The host must assign both before any load call. Until then, the load methods do nothing.
     */
    var lifecycleOwner: LifecycleOwner? = null
    var viewModel: QuotationFilterViewModel? = null

    companion object {
        private const val SIZE = 10f //圆角半径
        /**
         * Page size passed to the sell-rank quote query.
         */
        private const val PAGE_SIZE = 3

        @JvmStatic
        fun scrollItemToCenter(
            layoutManager: LinearLayoutManager, position: Int, rv: RecyclerView,
        ) {
            // Acts only on an item that is currently laid out; otherwise it returns without
            // scrolling.
            val view = layoutManager.findViewByPosition(position) ?: return
            val recyclerScreenCenter = rv.width / 2
            val itemCenter = (view.left + view.right) / 2

            // Example: a width of 400 puts the center at 200, and an item spanning 300..380 has
            // its center at 340, so the view scrolls by 140 and the item moves left to the middle.
            val scrollDistance = itemCenter - recyclerScreenCenter
            if (scrollDistance != 0) {
                rv.smoothScrollBy(scrollDistance, 0) // 平滑滚动
            }
        }

    }

    init {
        binding.tvLookMore.setOnClickListener(ViewAllClickListener(this))

        // The radius goes through platformHelper.toInt before it becomes the rounded-corner
        // outline, and clipToOutline makes the content clip to that shape.
        binding.root.outlineProvider = RoundRectOutline(ServiceRegistry.platformHelper.toInt(SIZE).toFloat())
        binding.root.clipToOutline = true
        binding.root.outlineProvider =
            RoundRectOutline(ServiceRegistry.platformHelper.toInt(SIZE).toFloat())
        binding.root.clipToOutline = true

        level1Adapter = Level1Adapter()
        level2Adapter = Level2Adapter()
        level3Adapter = Level3Adapter()
        cardsAdapter = CardsAdapter()

        binding.rvLevel1.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvLevel2.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvLevel3.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The cards use a five-column grid, while the three category rows scroll horizontally.
        binding.rvCards.layoutManager = GridLayoutManager(context, 5)

        binding.rvLevel1.adapter = level1Adapter
        binding.rvLevel2.adapter = level2Adapter
        binding.rvLevel3.adapter = level3Adapter
        binding.rvCards.adapter = cardsAdapter

        // 设置item 点击监听
        level1Adapter.setOnItemClickListener(
            Level1ClickListener(
                this
            )
        )

        level2Adapter.setOnItemClickListener(
            Level2ClickListener(
                this
            )
        )
        // The third-level row uses FilterItemClickListener, while the cards grid is wired to
        // Level3ClickListener.
        level3Adapter.setOnItemClickListener(FilterItemClickListener(this))
        cardsAdapter.setOnItemClickListener(
            Level3ClickListener(
                this
            )
        )
    }


    /**
     * True only when the content is wider than the visible extent; for example, a range of 900
     * with an extent of 400 leaves overflow to scroll.
     */
    internal fun canScrollHorizontally(rv: RecyclerView): Boolean {
        val scrollRange = rv.computeHorizontalScrollRange()
        val scrollExtent = rv.computeHorizontalScrollExtent()
        return scrollRange > scrollExtent
    }

    /**
     * Skips null, empty and whitespace-only values, so they never reach the tracking parameters.
     */
    private fun putIfNotBlank(map: MutableMap<String, String>, key: String, value: String?) {
        if (!value.isNullOrBlank()) {
            map[key] = value
        }
    }

    fun setBackgroundUrl(bgUrl: String?) {
    }


    fun loadSellRankQuotes(level3CategoryId: String) {
        val lifecycleOwner = lifecycleOwner ?: return
        viewModel?.querySellRankQuoteList(lifecycleOwner, level3CategoryId, PAGE_SIZE)
    }

    fun loadTopCategories() {
        val lifecycleOwner = lifecycleOwner ?: return
        // Requests the top-level list with the fixed arguments "1" and "0", whereas
        // loadChildCategories passes "2" together with the selected item's id.
        viewModel?.getChildCategoryId(lifecycleOwner, "1", "0")
    }

    /**
     * 加载二级品类
     * vo 一级品类数据
     */
     fun loadChildCategories(vo: MainPriceInfoVo) {
        val lifecycleOwner = lifecycleOwner ?: return
        // Items without a categoryId are ignored rather than sent.
        val categoryId = vo.categoryId ?: return
        viewModel?.getChildCategoryId(lifecycleOwner, "2", categoryId)
    }

    // 筛选品牌是否有报价
    fun checkCategory(vo: MainPriceInfoVo) {
        val lifecycleOwner = lifecycleOwner ?: return
        val categoryId = vo.categoryId ?: return
        viewModel?.checkCategoryId(lifecycleOwner, categoryId)
    }

    fun scrollToItem(position: Int, recyclerView: RecyclerView) {
        // A row whose content fits on screen is left alone, since there is nothing to center.
        if (!canScrollHorizontally(recyclerView)) {
            return
        }
        // A layout manager that is not a LinearLayoutManager makes this call a no-op.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

        if (layoutManager.findViewByPosition(position) == null) {
            // 如果目标项目不在可见区域，先滚动到该位置，然后等待 UI 更新后再次尝试滚动到中心
            layoutManager.scrollToPosition(position)
            // Posting defers the retry until after the layout triggered by scrollToPosition, when
            // findViewByPosition can return the item's view.
            recyclerView.post(ScrollToPositionRunnable(layoutManager, position, recyclerView))
        } else {
            // 如果目标项目已经可见，直接计算滚动位置使其居中
            scrollItemToCenter(layoutManager, position, recyclerView)
        }
    }


    /**
     * Collects only the non-blank arguments under fixed keys and reports one click event. zpmSort
     * has no default, so callers must pass it even when it is null.
     */
    fun trackClick(
        cateId: String? = null,
        cateName: String? = null,
        firstTabId: String? = null,
        firstTab: String? = null,
        secTabId: String? = null,
        secTabName: String? = null,
        quotationId: String? = null,
        zpmSort: ZpmSort?,
    ) {
        val params: MutableMap<String, String> = mutableMapOf()
        putIfNotBlank(params, "cateId", cateId)
        putIfNotBlank(params, "catename", cateName)
        putIfNotBlank(params, "firsttabId", firstTabId)
        putIfNotBlank(params, "firsttab", firstTab)
        putIfNotBlank(params, "sectabId", secTabId)
        putIfNotBlank(params, "sectabName", secTabName)
        putIfNotBlank(params, "quotationid", quotationId)

        // With no usable parameters, the overload without a map is called, so an empty map is
        // never sent; given only cateName "A", the map becomes {catename=A}.
        if (params.isEmpty()) {
            ExposureTracker.reportZpmClickDefault(
                "N5456",
                "60",
                zpmSort,
            )
        } else {
            ExposureTracker.reportZpmClickDefault(
                "N5456",
                "60",
                zpmSort,
                params,
            )
        }
    }

}
