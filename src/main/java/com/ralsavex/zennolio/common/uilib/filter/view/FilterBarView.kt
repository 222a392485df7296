/*
 * Builds a filter bar out of rows of filter items and keeps the values the user picks in them.
 * Each row is a horizontally scrolling FlexboxLayout of FilterItemWidget views, plus an optional
 * non-scrolling strip. One FrameLayout holder is added once to the parent RelativeLayout below the
 * bar, and every widget receives it to show its panel. All widgets share the bar's filterValues
 * map, which getQueryMap turns into request parameters. bind must be called first: it creates the
 * view model, registers the back-press callback and stores the scene code, then renders; back
 * presses close open panels before they pass on.
 */
package com.ralsavex.zennolio.common.uilib.filter.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.annotation.NonNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import filter.view.callback.TextValueListener
import app.filter.apply.FilterApplyTask
import app.base.util.ServiceRegistry
import app.text.util.ListJoiner
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexboxLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.base.config.IPageType
import com.ralsavex.zennolio.business.publish.vo.PublishLabelNodeVo
import com.ralsavex.zennolio.common.uilib.filter.vo.AreaDataVo
import com.ralsavex.zennolio.common.uilib.filter.vo.CommodityPriceVo
import com.ralsavex.zennolio.common.uilib.filter.vo.FilterDataVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuSearchBackVo
import com.ralsavex.zennolio.common.uilib.filter.vo.SFVo
import com.ralsavex.zennolio.common.uilib.filter.widget.FilterItemWidget
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects

/**
 * 筛选条容器视图
 */
class FilterBarView @JvmOverloads constructor(context: Context,
                                              attrs: AttributeSet? = null) : LinearLayout(context, attrs),
    FilterItemWidget.FilterItemClickListener {
    /**
     * The RelativeLayout this bar sits in, read from parent on every renderRows; the holder is
     * added to it, so the bar must already be attached to a RelativeLayout when it renders.
     */
    @JvmField
    var parentLayout: RelativeLayout? = null
    @JvmField
    var rowContainer: LinearLayout? = null
    @JvmField
    var pageType: IPageType? = null
    /**
     * Created once with the bar and reused across renders; only its children are cleared, and
     * every widget is given it for its panel.
     */
    @JvmField
    val holderLayout: FrameLayout = FrameLayout(context)
    /**
     * Widgets created by the latest render, in the order they were added; clearRows empties it
     * before each render.
     */
    @JvmField
    val filterWidgets: MutableList<FilterItemWidget> = ArrayList()
    /**
     * The row list last passed to renderRows, rendered again by reset and clearExceptSearch.
     */
    @JvmField
    var filterRows: MutableList<FilterDataVo.FilterRow>? = null
    @JvmField
    var backPressedDispatcher: OnBackPressedDispatcher? = null
    @JvmField
    var viewModel: FilterBarViewModel? = null
    @JvmField
    var sceneCode: UserPermissionSceneCode? = null
    @JvmField
    var pendingAction: Runnable? = null
    @JvmField
    var filterActionListener: TextValueListener? = null

    /**
     * One picked value; type selects which branch of getQueryMap reads value and how, and multiple
     * decides whether a single value is sent as a list.
     */
    class FilterValue(moduleCode: String?,
                      @JvmField var type: String?,
                      @JvmField var value: Any?,
                      @JvmField var multiple: Boolean,
                      @JvmField var extraFlag: Boolean) {
        constructor(moduleCode: String?,
                    type: String?,
                    value: Any?,
                    multiple: Boolean) : this(moduleCode, type, value, multiple, false)
    }

    /**
     * Keyed by module id and handed to every FilterItemWidget as the same instance, so values the
     * widgets store here are what getQueryMap reads.
     */
    @JvmField
    var filterValues: MutableMap<String, FilterValue> = HashMap()
    /**
     * Created enabled, so while it stays registered it is offered each back press.
     */
    @JvmField
    var backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 13275, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
                return
            }
            // A back press first only closes open panels; only when none is shown does it go on to
            // the other handlers.
            if (isAnyItemShown()) {
                dismissAllWidgets()
            } else {
                callDispatcher()
            }
        }
    }
    /**
     * Module id of the latest putFilterValue call; reset sets it back to empty.
     */
    @JvmField
    var lastQueryKey: String = ""


    /**
     * Entry point, to be called before any render: renderRows uses the view model and scene code
     * set here.
     */
    fun bind(@NonNull sceneCode: UserPermissionSceneCode,
             @NonNull filterList: MutableList<FilterDataVo.FilterRow>,
             pageType: IPageType?,
             fragment: Fragment) {
        if (PatchProxy.proxy(arrayOf<Any?>(sceneCode, filterList, pageType, fragment), this, changeQuickRedirect, false, 13253, arrayOf<Class<*>>(UserPermissionSceneCode::class.java, List::class.java, IPageType::class.java, Fragment::class.java), Void.TYPE).isSupported) {
            return
        }

        // Scoped to the fragment, so every bind from the same fragment gets the same view model,
        // which all widgets of this bar share.
        viewModel = ViewModelProvider(fragment, FilterBarViewModel.Factory()).get(FilterBarViewModel::class.java)
        backPressedDispatcher = fragment.requireActivity().onBackPressedDispatcher
        // Each bind call re-registers the callback, tied to the fragment's lifecycle.
        backPressedCallback.remove()
        backPressedDispatcher!!.addCallback(fragment, backPressedCallback)
        this.sceneCode = sceneCode
        // Runs last, because addFilterItem passes sceneCode and viewModel on to each widget's
        // bind.
        renderRows(filterList, pageType)
    }

    /**
     * 重置筛选条视图
     */
    fun reset() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 13261, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        // Clears every picked value, the search text too, then rebuilds the widgets from the
        // stored rows so they show no selection.
        lastQueryKey = ""
        filterValues.clear()
        renderRows(filterRows, pageType)
    }

    /**
     * 清空其它筛选条件，只保留搜索词
     */
    fun clearExceptSearch() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 13262, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        // With no search text present, all values are cleared.
        val currentSearch = filterValues["searchText"]
        // Example: with entries for "searchText" and "price", only the "searchText" entry is left
        // before the rows are rendered again.
        filterValues.clear()
        if (currentSearch != null) {
            filterValues["searchText"] = currentSearch
        }
        renderRows(filterRows, pageType)
    }

    /**
     * True as soon as one widget reports its panel shown; false for an empty widget list.
     */
    fun isAnyItemShown(): Boolean {
        val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 13263, arrayOfNulls<Class<*>>(0), Boolean::class.javaPrimitiveType)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // Loops over a copy, so widgets added or removed during getIsShown do not disturb the
        // loop.
        val widgets = ArrayList(filterWidgets)
        var result = false
        for (widget in widgets) {
            if (widget == null) {
                continue
            }
            result = widget.getIsShown()
            if (result) {
                break
            }
        }
        widgets.clear()
        return result
    }

    /**
     * 结束显示所有的子项
     */
    fun dismissAllWidgets() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 13259, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        // Calls hidePanel on every widget, whether its panel is open or not.
        for (widget in filterWidgets) {
            widget.hidePanel()
        }
    }

    /**
     * Hands a back press this bar did not use on to the dispatcher's other callbacks.
     */
    private fun callDispatcher() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 13252, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }

        // Disabled before re-dispatching so this callback does not catch the same back press again
        // and loop; the dispatcher then passes the press to the next enabled callback. It is
        // enabled again once that dispatch returns, so later back presses reach this bar.
        backPressedCallback.isEnabled = false
        backPressedDispatcher!!.onBackPressed()
        backPressedCallback.isEnabled = true
    }

    /**
     * 绘制所有的子项
     */
    fun renderRows(filterList: MutableList<FilterDataVo.FilterRow>?,
                   pageType: IPageType?) {
        if (PatchProxy.proxy(arrayOf<Any?>(filterList, pageType), this, changeQuickRedirect, false, 13254, arrayOf<Class<*>>(List::class.java, IPageType::class.java), Void.TYPE).isSupported) {
            return
        }

        // Throws if the parent is not a RelativeLayout; a null parent makes clearRows fail at
        // parentLayout!!.
        parentLayout = parent as RelativeLayout?
        this.filterRows = filterList
        this.pageType = pageType
        // Order matters: old widgets and holder children go first, then rows are built, and the
        // holder is added only if missing.
        clearRows()
        render(filterList)
        renderHolder()
    }

    /**
     * 清除已绘制的筛选子项及载体内容
     */
    private fun clearRows() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 13256, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }

        // Widgets of the previous render are dropped here, so isAnyItemShown and dismissAllWidgets
        // only see the new ones.
        filterWidgets.clear()
        // All children of the bar are removed only when an earlier render left its "filterView"
        // container.
        if (findViewWithTag<View>("filterView") != null) {
            removeAllViews()
        }
        // Holder panels are cleared only once the holder is in the parent; the holder itself stays
        // attached.
        if (parentLayout!!.findViewWithTag<View>("filterHolder") != null) {
            holderLayout.removeAllViews()
        }
    }

    /**
     * 绘制筛选子项容器
     */
    private fun render(filterList: MutableList<FilterDataVo.FilterRow>?) {
        // 绘制外部容器
        if (PatchProxy.proxy(arrayOf<Any?>(filterList), this, changeQuickRedirect, false, 13255, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
            return
        }

        // A fresh vertical container on each render, tagged so that the next clearRows finds it.
        rowContainer = LinearLayout(context).also {
            it.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.tag = "filterView"
            it.orientation = VERTICAL
        }
        // 绘制行
        for (i in 0 until (filterList?.size ?: 0)) {
            // Each row is 36dp tall with 16dp side padding; a null filterList gives zero rows, and
            // only the empty container is added.
            val row = LinearLayout(context).also {
                val dimen = ServiceRegistry.numberConverter.dp2px(36f)
                it.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dimen)
                it.gravity = Gravity.CENTER_VERTICAL
                val paddingHorizontal = ServiceRegistry.numberConverter.dp2px(16f)
                it.setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
            }
            // Weight 1 with width 0 lets the scroll view take all width the non-scrolling strip
            // leaves over; the 28dp fading edge shows there is more to scroll.
            val scrollView = HorizontalScrollView(context).also {
                it.isHorizontalScrollBarEnabled = false
                it.isHorizontalFadingEdgeEnabled = true
                it.overScrollMode = OVER_SCROLL_NEVER
                it.setFadingEdgeLength(ServiceRegistry.numberConverter.dp2px(28f))
                val rowParams = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                rowParams.weight = 1f
                it.layoutParams = rowParams
            }
            val flexRow = FlexboxLayout(context).also {
                val rowParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                it.layoutParams = rowParams
                it.alignItems = AlignItems.CENTER
            }
            // 绘制大部分筛选条件
            scrollView.addView(flexRow)
            row.addView(scrollView)
            // 绘制非滚动部分筛选条件
            var stickRow: LinearLayout? = null
            // A row whose list is null is still added, but with no items.
            val currentRow = filterList!![i]
            val filterItemList = currentRow.list
            if (null != filterItemList) {
                for (item in filterItemList) {
                    // Items with position "2" go into a strip after the scroll view, created on
                    // the first such item; all others go into the scrolling flex row.
                    if (ServiceRegistry.stringUtils.isEqual(item.position, "2")) {
                        if (stickRow == null) {
                            stickRow = LinearLayout(context).also {
                                it.gravity = Gravity.CENTER_VERTICAL
                                val rowParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                rowParams.setMargins(ServiceRegistry.numberConverter.dp2px(10f), 0, 0, 0)
                                it.layoutParams = rowParams
                            }
                            row.addView(stickRow)
                        }
                        addFilterItem(item, stickRow)
                    } else {
                        addFilterItem(item, flexRow)
                    }
                }
                // 隐藏部分条件
                for (item in filterItemList) {
                    // Runs only after the row's items are added; for every id in an item's
                    // whichRelyOnThisModuleIds the view model is told with null and false.
                    if (!ServiceRegistry.displayUtils.isCollectionEmpty(item.whichRelyOnThisModuleIds)) {
                        for (whichEnableModuleId in item.whichRelyOnThisModuleIds) {
                            viewModel!!.notifyWhichEnableModuleIds(whichEnableModuleId, null, false)
                        }
                    }
                }
            }

            val flexItemCount = flexRow.childCount
            for (j in 0 until flexItemCount) {
                // Gives every flex item but the last an 8dp right gap; with 3 items, items 0 and 1
                // get it, item 2 does not.
                if (j != flexItemCount - 1) {
                    val flexItemWidget = flexRow.getFlexItemAt(j) as FilterItemWidget
                    val params = flexItemWidget.layoutParams as FlexboxLayout.LayoutParams
                    params.rightMargin = ServiceRegistry.numberConverter.dp2px(8f)
                    flexItemWidget.layoutParams = params
                }
            }

            rowContainer!!.addView(row)
        }
        // The container is added even with zero rows.
        addView(rowContainer)
    }

    /**
     * 绘制筛选子项展示载体
     */
    private fun renderHolder() {
        // 判断是否已经绘制holder
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 13257, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }

        // Adds the holder to the parent only on the first render, filling the space below the bar
        // by its id; later renders reuse it.
        if (parentLayout!!.findViewWithTag<View>("filterHolder") == null) {
            val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            holderLayout.tag = "filterHolder"
            layoutParams.addRule(RelativeLayout.BELOW, this.id)
            holderLayout.layoutParams = layoutParams
            parentLayout!!.addView(holderLayout)
            requestLayout()
        }
    }

    /**
     * 为指定的行添加指定的子项筛选条件控件
     */
    fun addFilterItem(item: FilterDataVo.FilterItem,
                      parent: ViewGroup) {
        if (PatchProxy.proxy(arrayOf<Any?>(item, parent), this, changeQuickRedirect, false, 13258, arrayOf<Class<*>>(FilterDataVo.FilterItem::class.java, ViewGroup::class.java), Void.TYPE).isSupported) {
            return
        }

        // Every widget gets the shared filterValues map, the holder for its panel, the view model
        // and an apply task bound to this bar.
        val filterItem = FilterItemWidget(context, filterValues)
                .also {
                    it.bind(sceneCode, pageType, item, holderLayout, viewModel)
                    it.pendingAction = FilterApplyTask(this, it)
                    it.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // The tag is the item's queryKey; adjustPanelPosition finds the widget by this
                    // tag.
                    it.tag = item.queryKey
                    it.setFilterItemClickListener(this)
                }
        parent.addView(filterItem)
        filterWidgets.add(filterItem)
    }

    /**
     * Gives the module id of the last value stored through putFilterValue, or empty after reset.
     */
    fun getLastQueryKey(): String {
        return lastQueryKey
    }

    /**
     * Builds the request map from filterValues; empty values are skipped, and types not listed
     * below add nothing.
     */
    fun getQueryMap(): MutableMap<String, Any?> {
        val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 13265, arrayOfNulls<Class<*>>(0), Map::class.java)
        if (proxy.isSupported) {
            return proxy.result as MutableMap<String, Any?>
        }
        val result: MutableMap<String, Any?> = HashMap()
        for ((moduleId, filterValue) in filterValues) {
            when (filterValue.type) {
                "1" -> {
                    val labelVos = filterValue.value as List<PublishLabelNodeVo>?
                    if (ServiceRegistry.displayUtils.isCollectionEmpty(labelVos)) {
                        continue
                    }
                    // The first label's code goes under the module id; further labels fill
                    // sellingParam. Example: 3 labels give cateId from label 1 and brandId from
                    // label 2.
                    result[moduleId] = labelVos!![0].currentSelect!!.labelCode
                    val sellingParamSize = labelVos.size
                    if (sellingParamSize > 1) {
                        val paramVo = FilterDataVo.FilterDeviceSelling()
                        for (j in 1 until sellingParamSize) {
                            val sellingParam = labelVos[j].currentSelect!!.labelValue.toString()
                            when (j) {
                                1 -> paramVo.cateId = sellingParam
                                2 -> paramVo.brandId = sellingParam
                                3 -> paramVo.modelId = sellingParam
                            }
                        }
                        result["sellingParam"] = paramVo
                    }
                }
                "2", "6" -> {
                    val checkedValue = filterValue.value as String?
                    if (ServiceRegistry.stringUtils.isEmpty(checkedValue)) {
                        continue
                    }
                    // A multiple value is sent as a one-item list: "a" becomes ["a"].
                    if (filterValue.multiple) {
                        val list: MutableList<String?> = ArrayList()
                        list.add(checkedValue)
                        result[moduleId] = list
                    } else {
                        result[moduleId] = checkedValue
                    }
                }
                "3" -> {
                    val values = filterValue.value as List<String?>?
                    if (ServiceRegistry.displayUtils.isCollectionEmpty(values)) {
                        continue
                    }
                    if (filterValue.multiple) {
                        result[moduleId] = values
                    } else {
                        // A single-choice value is sent as one string joined with no separator:
                        // ["a", "b"] becomes "ab".
                        result[moduleId] = ListJoiner.join("", values)
                    }
                }
                "4" -> {
                    // Each inner entry becomes its own top-level key, and the module id itself is
                    // not written; entries with empty lists are dropped.
                    val filterAllValues = filterValue.value as Map<String, List<String?>?>
                    for ((key, value) in filterAllValues) {
                        if (!ServiceRegistry.displayUtils.isCollectionEmpty(value)) {
                            result[key] = value
                        }
                    }
                }
                "5" -> {
                    // Writes fixed keys, not the module id; cityId is added only when provinceId
                    // is non-empty.
                    val areaFilter = filterValue.value as AreaDataVo
                    val provinceId = areaFilter.provinceId
                    val cityId = areaFilter.cityId
                    if (!ServiceRegistry.stringUtils.isEmpty(provinceId)) {
                        result["provinceId"] = provinceId
                        if (!ServiceRegistry.stringUtils.isEmpty(cityId)) {
                            result["cityId"] = cityId
                        }
                    }
                }
                "7", "8" -> result[moduleId] = filterValue.value as PanGuSearchBackVo?
                "9" -> result[moduleId] = filterValue.value as CommodityPriceVo?
                "10" -> result[moduleId] = filterValue.value as SFVo?
            }
        }
        return result
    }

    /**
     * True when no rows were stored or the stored list is empty.
     */
    fun isRowsEmpty(): Boolean {
        val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 13271, arrayOfNulls<Class<*>>(0), Boolean::class.javaPrimitiveType)
        return if (proxy.isSupported) {
            proxy.result as Boolean
        } else filterRows.isNullOrEmpty()
    }

    fun putFilterValue(moduleId: String,
                       type: String?,
                       value: Any?,
                       multiple: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(moduleId, type, value, if (multiple) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 13266, arrayOf(String::class.java, String::class.java, Any::class.java, Boolean::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }

        // Records the module as the latest one changed before storing its value.
        lastQueryKey = moduleId
        val filterValue: FilterBarView.FilterValue = FilterValue(moduleId, type, value, multiple)
        // Either branch leaves moduleId mapped to the new FilterValue, replacing any earlier one;
        // the fifth flag is false.
        if (filterValues[moduleId] == null) {
            filterValues[moduleId] = filterValue
        } else {
            filterValues.replace(moduleId, filterValue)
        }
    }

    /**
     * Opens the first widget matching a query; returns true if it found one.
     */
    fun showMatchingItem(queryKey: String?,
                         queryVal: String?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(queryKey, queryVal), this, changeQuickRedirect, false, 13272, arrayOf<Class<*>>(String::class.java, String::class.java), Boolean::class.javaPrimitiveType)
        return if (proxy.isSupported) {
            proxy.result as Boolean
        } else {
            // An empty or null key matches nothing and returns false at once.
            val queryKeyNotBlank = !TextUtils.isEmpty(queryKey)
            if (!queryKeyNotBlank) {
                return false
            }
            val queryValIsBlank = TextUtils.isEmpty(queryVal)
            for (widget in filterWidgets) {
                // Widgets whose panel is already shown are skipped.
                if (widget.getIsShown()) {
                    continue
                }
                val keyEquals = Objects.equals(queryKey, widget.filterItem.queryKey)
                // An empty or null queryVal matches any value, so the key alone picks the widget.
                val valEquals = queryValIsBlank || Objects.equals(queryVal, widget.filterItem.queryVal)
                if (keyEquals && valEquals) {
                    widget.requestPermission(true)
                    return true
                }
            }
            false
        }
    }

    /**
     * Moves the panel holder so that a panel opens right below the clicked item (found by its
     * query key tag), also when the item sits in an upper row of the bar.
     */
    fun adjustPanelPosition(queryKey: String?) {
        // Does nothing when no view has that tag or the holder has no RelativeLayout params.
        val item = findViewWithTag<View>(queryKey) ?: return
        val params = holderLayout.layoutParams as? RelativeLayout.LayoutParams ?: return
        val barLocation = IntArray(2)
        getLocationInWindow(barLocation)
        val itemLocation = IntArray(2)
        item.getLocationInWindow(itemLocation)
        // Item bottom measured from the bar's top. Example: bar 72px high, item at offset 0 and
        // 36px high, so itemBottom is 36 and topMargin is -36, and the holder starts right below
        // the first row.
        val itemBottom = itemLocation[1] - barLocation[1] + item.height
        params.topMargin = itemBottom - height
        holderLayout.layoutParams = params
    }

    /**
     * Hides the soft keyboard (for example of a search box above the bar) before a panel opens.
     */
    fun hideKeyBoard() {
        // Uses the bar's window token with no flags; it does nothing if the service is missing.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Replaces any earlier listener; null removes it.
     */
    fun setOnFilterActionListener(listener: TextValueListener?) {
        filterActionListener = listener
    }

    /**
     * changeQuickRedirect is passed to every PatchProxy.proxy call in this class; it is null
     * unless assigned from outside.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
