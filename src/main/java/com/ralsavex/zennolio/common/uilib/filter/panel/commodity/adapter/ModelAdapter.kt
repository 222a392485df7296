/*
 * Drives a RecyclerView list of filter rows in four view types: an optional "all series" row at
 * index 0, series headers, per-series "all models" rows and single model rows. Selection lives in
 * each row's selected flag, and a model row also mirrors its flag into its PanGuSearchResult's
 * searchBackVo, so the list and the search result change together. The select methods toggle rows,
 * then re-derive the group and top "all" rows from the model rows around them, and finally report
 * getAllSelectedModelSize through filterSizeCallback. Each method first calls PatchProxy.proxy,
 * and when a registered ChangeQuickRedirect reports isSupported, that result replaces the body.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel.commodity.adapter

import android.view.Gravity
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuModelItemLabelVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuModelLabelVo
import filter.panel.commodity.search.PanGuSearchResult
import app.filter.listener.FilterPanelCallback

/**
 * Starts with an empty ArrayList; rows come from the library's data list, and their order defines
 * the groups that the selection helpers walk.
 */
class ModelAdapter : BaseMultiItemQuickAdapter<ModelAdapter.ItemEntity, BaseViewHolder>(ArrayList()) {
    fun getFirstSelectedModel(): PanGuModelItemLabelVo? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13079, arrayOf<Class<*>>(), PanGuModelItemLabelVo::class.java)
        if (result.isSupported) {
            return result.result as PanGuModelItemLabelVo?
        }
        // Returns the earliest selected model in list order, or null when no model row is
        // selected; other row types are never considered.
        val itemModel = data.find { it is ItemModel && it.selected }
        return if (itemModel is ItemModel) itemModel.model else null
    }

    fun getFirstSelectedModelIndex(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13078, arrayOf<Class<*>>(), Int::class.java)
        if (result.isSupported) {
            return result.result as Int
        }
        // Gives -1 when nothing is selected, which selectModel checks for in single-choice mode.
        return data.indexOfFirst { it is ItemModel && it.selected }
    }

    fun getFirstSelectedSeries(): PanGuModelLabelVo? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13077, arrayOf<Class<*>>(), PanGuModelLabelVo::class.java)
        if (result.isSupported) {
            return result.result as PanGuModelLabelVo?
        }
        val m = getFirstSelectedModel()
        // The header is matched by contains (equality) on its modelList, so with no selection or
        // no matching header the result is null.
        val s = data.find { it is ItemSeries && it.series.modelList.contains(m) }
        return if (s is ItemSeries) s.series else null
    }

    fun getSelectedModelList(): MutableList<PanGuModelItemLabelVo> {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13081, arrayOf<Class<*>>(), MutableList::class.java)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as MutableList<PanGuModelItemLabelVo>
        }
        // Builds a fresh list on each call, in adapter order, holding only selected ItemModel
        // rows.
        val modelList = ArrayList<PanGuModelItemLabelVo>()
        for (itemEntity in data) {
            if (itemEntity is ItemModel && itemEntity.selected) {
                modelList.add(itemEntity.model)
            }

        }
        return modelList
    }

    fun getSelectedModelSize(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13080, arrayOf<Class<*>>(), Int::class.java)
        if (result.isSupported) {
            return result.result as Int
        }
        // Counts the selected model rows shown here; getAllSelectedModelSize reads the provider
        // instead.
        return data.count { it is ItemModel && it.selected }
    }

    /**
     * When false, selectAll and selectModelAll do nothing, and selectModel keeps at most one model
     * selected.
     */
    var useMultiple = true

    /**
     * Each view type is paired with its layout; the type of a row comes from
     * ItemEntity.getItemType.
     */
    init {
        addItemType(TYPE_SERIES_ALL, R.layout.item_model_series_all)
        addItemType(TYPE_SERIES, R.layout.item_model_series)
        addItemType(TYPE_MODEL_ALL, R.layout.item_model_all)
        addItemType(TYPE_MODEL, R.layout.item_model)
    }

    public override fun convert(helper: BaseViewHolder, item: ItemEntity?) {
        if (PatchProxy.proxy(arrayOf<Any?>(helper, item), this, changeQuickRedirect, false, 13069, arrayOf<Class<*>>(BaseViewHolder::class.java, ItemEntity::class.java), Void.TYPE).isSupported) {
            return
        }
        // Binds a row by its view type; the selected state goes to the TextView's isSelected, and
        // series rows only get their name.
        when (helper.itemViewType) {
            TYPE_SERIES_ALL -> {
                val ea = item as ItemSeriesAll
                helper.getView<TextView>(R.id.series_all).isSelected = ea.selected
            }
            TYPE_SERIES -> {
                helper.setText(R.id.series_name, (item as ItemSeries).name)
            }
            TYPE_MODEL_ALL -> {
                val ma = item as ItemModelAll
                helper.getView<TextView>(R.id.model_all).isSelected = ma.selected
            }
            TYPE_MODEL -> {
                val m = item as ItemModel
                helper.getView<TextView>(R.id.model_name).apply {
                    isSelected = m.selected
                    text = m.model.modelName
                    // Read at bind time, so a change to modelGravity shows on a row only once that
                    // row is rebound.
                    gravity = modelGravity
                }
            }
        }
    }

    /**
     * With setup null, recomputes the top row from the ItemModelAll rows; otherwise forces it to
     * setup. Does nothing unless row 0 is an ItemSeriesAll.
     */
    private fun checkSeriesAll(setup: Boolean? = null) {
        if (PatchProxy.proxy(arrayOf<Any?>(setup), this, changeQuickRedirect, false, 13075, arrayOf<Class<*>>(Boolean::class.javaObjectType), Void.TYPE).isSupported) {
            return
        }
        if (data.isNotEmpty() && data[0] is ItemSeriesAll) {
            if (setup == null) {
                var all = true
                val list = ArrayList<ItemModelAll>()
                for (i in data) {
                    if (i is ItemModelAll) {
                        list.add(i)
                    }
                }
                for (i in list) {
                    if (!i.selected) {
                        all = false
                        break
                    }
                }
                // True only when every ItemModelAll row is selected; with no ItemModelAll rows the
                // loop never clears it, so the top row becomes selected.
                data[0].selected = all
                notifyItemChanged(0)
            } else {
                data[0].selected = setup
                notifyItemChanged(0)
            }
        }
    }

    var filterSizeCallback: FilterPanelCallback? = null

    /**
     * Decides whether the group around childPos is fully selected and where its header is; the row
     * at childPos is not read, since callers call this only after selecting it. Example: rows
     * [SeriesAll, Series, ModelAll, A, B], A selected and B just selected at 4: the backward walk
     * passes A at 3 and stops at 2, and the forward walk starts at 5, past the end, giving (2,
     * true).
     */
    private fun checkModelAll(childPos: Int): Pair<Int, Boolean> {
        val result = PatchProxy.proxy(arrayOf<Any?>(childPos), this, changeQuickRedirect, false, 13074, arrayOf<Class<*>>(Int::class.java), Pair::class.java)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as Pair<Int, Boolean>
        }
        var (index, all) = Pair(childPos - 1, true)
        var i = childPos + 1
        // Keeps walking after an unselected row so that index still ends on the first non-model
        // row above, the group's header.
        while (index < data.size && data[index] is ItemModel) {
            all = all && (data[index] as ItemModel).selected
            index--
        }
        // The forward scan is skipped once the rows above already decide the answer.
        if (!all) {
            return Pair(index, false)
        }
        while (i < data.size && data[i] is ItemModel) {
            if (!(data[i] as ItemModel).selected){
                return Pair(index, false)
            }
            i++
        }
        return Pair(index, true)
    }

    /**
     * Sole source for getAllSelectedModelSize.
     */
    var selectedProvider: PanGuSearchResult? = null

    var modelGravity: Int = Gravity.START or Gravity.CENTER_VERTICAL

    fun getAllSelectedModelSize(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13082, arrayOf<Class<*>>(), Int::class.java)
        if (result.isSupported) {
            return result.result as Int
        }
        // Counts from the provider's searchBackVo rather than the rows, so the callback gets 0
        // when selectedProvider is null.
        return selectedProvider?.searchBackVo?.size ?: 0
    }

    /** selectAll for useMultiple == true*/
    fun selectAll() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 13070, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        if (!useMultiple) {
            return
        }
        // The top row's state sets the direction: every row, headers included, whose flag equals
        // it is flipped, so all rows end at the opposite value. Example: a top row at false means
        // every row becomes true, and model rows also select into searchBackVo.
        if (data.isNotEmpty() && data[0] is ItemSeriesAll) {
            val b = data[0].selected
            data.forEachIndexed { index, i ->
                if (i.selected == b) {
                    i.selected = !b
                    notifyItemChanged(index)
                }
            }
            // Sent only when the top row exists; without it the call changes nothing and sends no
            // callback.
            filterSizeCallback?.onTabSelected(getAllSelectedModelSize())
        }
    }

    fun selectModel(position: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(position), this, changeQuickRedirect, false, 13072, arrayOf<Class<*>>(Int::class.java), Void.TYPE).isSupported) {
            return
        }
        // A position out of range or not holding a model row returns before any toggle or
        // callback.
        val e = data.getOrNull(position) as? ItemModel ?: return
        if (!useMultiple) {
            val index = getFirstSelectedModelIndex()
            // Another model is selected: when it sits after index 0, both rows toggle and the
            // selection moves here; if it is at index 0, neither row changes.
            if (index != -1 && index != position) {
                if (index > 0) {
                    (data[index] as ItemModel).run { selected = !selected }
                    notifyItemChanged(index)
                    e.run { selected = !selected }
                    notifyItemChanged(position)
                }
            } else {
                // Nothing is selected yet, or the tapped row is the selected one, so the tap just
                // toggles it on or off.
                e.run { selected = !selected }
                notifyItemChanged(position)
            }
        } else {
            e.run { selected = !selected }
            notifyItemChanged(position)
            // After a deselect, the group's ItemModelAll is found by matching its model.seriesName
            // to parentName; if it was selected, it is cleared and the top row is forced off,
            // without a full recount.
            if (!e.selected) {
                //如果点击的是非全选且已选，处理相关全选
                val m = data.find { it is ItemModelAll && it.model.seriesName == e.parentName }
                if (m != null) {
                    val index = data.indexOf(m)
                    if (index >= 0 && m.selected) {
                        m.selected = false
                        notifyItemChanged(index)
                        checkSeriesAll(false)
                    }
                }
            } else {
                // After a select, the neighbouring rows decide the group header's state; the range
                // check covers the -1 from a walk that ran off the top, and the top row is
                // recounted only when a header turns on.
                val (index, selected) = checkModelAll(position)
                if (index in 0 until data.size) {
                    val a = data.getOrNull(index)
                    if (a != null && a.selected != selected) {
                        a.selected = selected
                        notifyItemChanged(index)
                        if (selected) {
                            checkSeriesAll()
                        }
                    }
                }
            }
        }
        // Runs in both modes once a valid model row was handled, reporting the provider-based
        // count.
        filterSizeCallback?.onTabSelected(getAllSelectedModelSize())
    }

    fun selectModelAll(position: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(position), this, changeQuickRedirect, false, 13071, arrayOf<Class<*>>(Int::class.java), Void.TYPE).isSupported) {
            return
        }
        if (!useMultiple) {
            return
        }
        // Assumes position holds an ItemModelAll; its state sets the direction, as in selectAll.
        val b = (data[position] as ItemModelAll).selected
        val indexes = ArrayList<Int>()
        // Covers the header and the modelList.size rows after it, inclusive. Example: a header at
        // 2 with two models touches rows 2, 3 and 4, so the group's rows must follow it in that
        // count.
        for (i in (position)..(position + (data[position] as ItemModelAll).model.modelList.size)) {
            val a = data[i]
            if (a.selected == b) {
                a.selected = !b
                indexes.add(i)
            }
        }
        // One full refresh replaces per-row notifications, then the top row is recounted from all
        // headers.
        notifyDataSetChanged()
        checkSeriesAll()
        filterSizeCallback?.onTabSelected(getAllSelectedModelSize())
    }

    /** 筛选添加型号，只允许不选中为选中 */
    fun selectedModelTrue(position: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(position), this, changeQuickRedirect, false, 13073, arrayOf<Class<*>>(Int::class.java), Void.TYPE).isSupported) {
            return
        }
        // There is no type check: whatever row is at position is set to selected, and a row
        // already selected is set again.
        val e = data[position]
        // In single-choice mode, unlike selectModel, any other selected model stays selected.
        if (!useMultiple) {
            e.selected = true
            notifyItemChanged(position)
        } else {
            e.selected = true
            notifyItemChanged(position)
            // The group header and the top row are then updated as in selectModel's select branch.
            if (e.selected) {
                val (index, selected) = checkModelAll(position)
                if (index in 0 until data.size) {
                    val a = data.getOrNull(index)
                    if (a != null && a.selected != selected) {
                        a.selected = selected
                        notifyItemChanged(index)
                        if (selected) {
                            checkSeriesAll()
                        }
                    }
                }
            }
        }
        filterSizeCallback?.onTabSelected(getAllSelectedModelSize())
    }

    /**
     * View type constants shared by getViewType and the layout mapping in init.
     */
    companion object {
        const val TYPE_SERIES_ALL = 0
        const val TYPE_SERIES = 1
        const val TYPE_MODEL_ALL = 2
        const val TYPE_MODEL = 3
        /**
         * Consulted by PatchProxy.proxy in the adapter's own methods; each nested class has its
         * own field.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The top row; checkSeriesAll and selectAll act only when an instance of it is at index 0.
     */
    class ItemSeriesAll : ItemEntity() {
        override fun getViewType() = TYPE_SERIES_ALL
    }

    /**
     * Series header showing series.seriesName; getFirstSelectedSeries searches these rows by
     * series.modelList.
     */
    class ItemSeries(val series: PanGuModelLabelVo) : ItemEntity() {
        val name: String
            get() {
                val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13088, arrayOf<Class<*>>(), String::class.java)
                if (result.isSupported) {
                    return result.result as String
                }
                return series.seriesName
            }

        override fun getViewType() = TYPE_SERIES

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Reports the same view type as ItemSeries but takes its name from seriesFilterName;
     * indexModel is stored as given.
     */
    class ItemSeriesFilter(val series: PanGuModelLabelVo, val indexModel: Int) : ItemEntity() {
        val name: String
            get() {
                val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13085, arrayOf<Class<*>>(), String::class.java)
                if (result.isSupported) {
                    return result.result as String
                }
                return series.seriesFilterName
            }

        override fun getViewType() = TYPE_SERIES

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Per-series "all models" row; model.modelList.size sets how many rows selectModelAll flips,
     * and model.seriesName links it to ItemModel.parentName.
     */
    class ItemModelAll(val model: PanGuModelLabelVo) : ItemEntity() {
        override fun getViewType() = TYPE_MODEL_ALL
    }

    /** parentName: SeriesName  provider:选中属性setter*/
    class ItemModel(val model: PanGuModelItemLabelVo, val parentName: String, val provider: PanGuSearchResult?) : ItemEntity() {
        /**
         * Backing flag read by the selected getter; it is written before the provider sync, so it
         * changes even when the sync is skipped.
         */
        private var selected2 = false

        override var selected: Boolean
            get() = selected2
            set(b) {
                if (PatchProxy.proxy(arrayOf<Any?>(b), this, changeQuickRedirect, false, 13086, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE).isSupported) {
                    return
                }
                selected2 = b
                // The searchBackVo sync needs a provider with both cateLabelVo and brandLabelVo;
                // if any of them is null, only the local flag changes.
                val cate = provider?.cateLabelVo ?: return
                val brand = provider.brandLabelVo ?: return
                val searchBackVo = provider.searchBackVo
                // Every set call is forwarded, including one that sets the same value again, as
                // selectedModelTrue can do.
                if (b) {
                    searchBackVo.selectItem(cate, brand, model)
                } else {
                    searchBackVo.unselectItem(cate, brand, model)
                }
            }

        override fun getViewType() = TYPE_MODEL

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Base row with a plain selected flag, which ItemModel overrides; getItemType is answered from
     * getViewType so the library can pick the layout registered in init.
     */
    abstract class ItemEntity : MultiItemEntity {
        open var selected: Boolean = false

        override fun getItemType(): Int {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13087, arrayOf<Class<*>>(), Int::class.java)
            if (result.isSupported) {
                return result.result as Int
            }
            return getViewType()
        }

        abstract fun getViewType(): Int

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
