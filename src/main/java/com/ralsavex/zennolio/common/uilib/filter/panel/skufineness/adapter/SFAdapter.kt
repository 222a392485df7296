/*
 * Shows filter groups as list rows and keeps track of which values the user has picked in each
 * group. Each row holds one SFItemVo, wrapped as SkuItem or OtherLabelItem, and its values are
 * drawn as selectable TextViews in a FlowLayout. Taps flip the isSelected flags on the
 * SFValueItemVo objects themselves, so the adapter data is the only selection state.
 * getAllSelectedModel reads that state back into an SFVo, and backToUI applies a saved SFVo to it.
 * Every selection change reports the selected-value count through
 * FilterPanelCallback.onTabSelected.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel.skufineness.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.publish.widget.FlowLayout
import com.ralsavex.zennolio.common.uilib.filter.vo.SFItemVo
import com.ralsavex.zennolio.common.uilib.filter.vo.SFValueItemVo
import com.ralsavex.zennolio.common.uilib.filter.vo.SFVo
import app.filter.listener.FilterPanelCallback

/**
 * Both view types use the same row layout, so the two wrapper classes differ only in the type they
 * report.
 */
class SFAdapter :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(arrayListOf()) {

    /**
     * Stays null until setFilterSizeCallBack is called, and count updates are dropped until then.
     */
    private var mCallBack: FilterPanelCallback? = null

    /**
     * When false, each row shows its sf_optional label. When true, the label is hidden.
     */
    var isMustSelect = false

    /**
     * Both type constants must be registered here, or the base adapter has no layout for rows
     * carrying those types.
     */
    init {
        addItemType(TYPE_S, R.layout.item_sf)
        addItemType(TYPE_F, R.layout.item_sf)
    }

    /**
     * True lets each tapped value toggle on its own. False keeps at most one value selected per
     * group.
     */
    var useMultiple = true

    /**
     * Both branches bind the row the same way. They differ only in which wrapper type the item is
     * cast to, and that type must match the row's view type.
     */
    public override fun convert(helper: BaseViewHolder, multiItem: MultiItemEntity?) {
        // Each method here first hands its arguments to PatchProxy. When the result reports
        // isSupported, the method returns and the code below does not run.
        if (PatchProxy.proxy(arrayOf(helper, multiItem), this, changeQuickRedirect, false, 13166, arrayOf<Class<*>>(BaseViewHolder::class.java, MultiItemEntity::class.java), Void.TYPE).isSupported) {
            return
        }
        when (helper.itemViewType) {
            TYPE_S -> {
                val item = multiItem as SkuItem
                val flagFalge = helper.getView<TextView>(R.id.sf_optional)
                if (!isMustSelect) {
                    flagFalge.visibility = View.VISIBLE
                } else {
                    flagFalge.visibility = View.GONE
                }

                helper.setText(R.id.sf_title, item.itemVo.name)
                setupFlow(helper.getView(R.id.sf_flow), item.itemVo)
            }

            TYPE_F -> {
                val item = multiItem as OtherLabelItem
                val flagFalge = helper.getView<TextView>(R.id.sf_optional)
                if (!isMustSelect) {
                    flagFalge.visibility = View.VISIBLE
                } else {
                    flagFalge.visibility = View.GONE
                }

                helper.setText(R.id.sf_title, item.itemVo.name)
                setupFlow(helper.getView(R.id.sf_flow), item.itemVo)
            }
        }
    }

    /**
     * Rebuilds the value views from scratch on every bind, so recycled rows never keep chips from
     * another group. The click listener captures this row's vo.
     */
    private fun setupFlow(flowLayout: FlowLayout, vo: SFItemVo) {
        if (PatchProxy.proxy(arrayOf(flowLayout, vo), this, changeQuickRedirect, false, 13167, arrayOf<Class<*>>(FlowLayout::class.java, SFItemVo::class.java), Void.TYPE).isSupported) {
            return
        }
        // This runs before inflating, so each child index matches its valueList index, and the
        // click handler depends on that match.
        flowLayout.removeAllViews()
        vo.valueList.forEach {
            val tv = LayoutInflater.from(mContext).inflate(
                R.layout.item_publish_last_list_tv, flowLayout, false
            ) as TextView
            tv.text = it.name
            tv.isSelected = it.isSelected
            flowLayout.addView(tv)
        }
        // The listener reads and writes both the child views and the data flags, so the screen and
        // the model stay in step without a rebind.
        flowLayout.setItemClickListener(object : FlowLayout.OnItemClickListener2 {
            override fun onItemClick(view: View?, child: View?, childPos: Int) {
                if (PatchProxy.proxy(arrayOf(view, child, childPos), this, changeQuickRedirect, false, 13182, arrayOf<Class<*>>(View::class.java, View::class.java, Int::class.javaPrimitiveType!!), Void.TYPE).isSupported) {
                    return
                }
                // Ignores positions that have no matching value.
                if (childPos < vo.valueList.size) {
                    val currentSelected: SFValueItemVo =
                        vo.valueList[childPos]
                    // The old state is read once before any change, so single-select mode can
                    // still toggle the tapped value after clearing the others.
                    val wasSelected = currentSelected.isSelected

                    if (useMultiple) { //多选
                        val currentTv = child as TextView
                        currentTv.isSelected = !wasSelected
                        currentSelected.isSelected = !wasSelected

                        mCallBack?.onTabSelected(selectedModelSize())
                    } else { //单选
                        // Example with values A, B and C where B is selected: tapping C selects C
                        // and clears A and B. Tapping C again clears it, and then nothing is
                        // selected.
                        for (i in 0 until flowLayout.childCount) {

                            if (childPos == i) {
                                val currentTv = flowLayout.getChildAt(i) as TextView
                                currentTv.isSelected = !wasSelected
                                vo.valueList[i].isSelected = !wasSelected
                            } else {
                                val currentTv = flowLayout.getChildAt(i) as TextView
                                currentTv.isSelected = false
                                vo.valueList[i].isSelected = false
                            }
                        }

                        mCallBack?.onTabSelected(selectedModelSize())
                    }
                }
            }
        })
    }

    /**
     * Restores a saved selection. The saved groups are matched to rows by itemVo.id, and their
     * values are matched by value id.
     */
    fun backToUI(backVo: SFVo) {
        if (PatchProxy.proxy(arrayOf(backVo), this, changeQuickRedirect, false, 13171, arrayOf<Class<*>>(SFVo::class.java), Void.TYPE).isSupported) {
            return
        }
        // Clears all flags first, so only values present in backVo end up selected. reset also
        // reports a count of 0 before the final count is sent.
        reset()
        // Groups with empty valueList are dropped here, so they restore nothing.
        val listOfBack = transFromSFData(backVo)
        listOfBack.forEach { back ->
            data.forEachIndexed { index, item ->
                if ((back as BaseItem).itemVo.id == (item as BaseItem).itemVo.id) {
                    back.itemVo.valueList.forEach { backVo ->
                        item.itemVo.valueList.forEach { itemVo ->
                            if (backVo.id == itemVo.id) {
                                itemVo.isSelected = true
                                // Runs once for each matched value, so a row with several restored
                                // values is notified several times.
                                notifyItemChanged(index)
                            }
                        }
                    }
                }
            }
        }
        // Reports the restored count after all flags are set.
        mCallBack?.onTabSelected(selectedModelSize())
    }

    /**
     * Returns only groups that have at least one selected value, each keeping only its selected
     * values. The names of groups with nothing selected go into the two maps.
     */
    fun getAllSelectedModel(): SFVo {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13170, arrayOf<Class<*>>(), SFVo::class.java)
        if (result.isSupported) {
            return result.result as SFVo
        }
        // itemVos collects OtherLabelItem groups and skuVos collects SkuItem groups. They are
        // passed to SFVo in that order.
        val itemVos = mutableListOf<SFItemVo>()
        val skuVos = mutableListOf<SFItemVo>()
        // names of the groups in which nothing is selected
        val skuIds = mutableMapOf<String, String>()
        val otherIds = mutableMapOf<String, String>()
        // Each group's name is added to its map first and removed again once a selected value is
        // found. A group with nothing selected therefore stays in the map.
        data.forEach {
            when (it) {
                is OtherLabelItem -> {
                    val item = it as OtherLabelItem
                    otherIds[item.itemVo.name] = item.itemVo.name
                    for (v in item.itemVo.valueList) {
                        if (v.isSelected) {
                            val destinationVoList: MutableList<SFValueItemVo> = mutableListOf()
                            destinationVoList.addAll(item.itemVo.valueList)
                            // The new list is built before removeIf runs below, so filtering it
                            // leaves the adapter's own valueList whole.
                            itemVos.add(item.itemVo.copy(valueList = destinationVoList))
                            otherIds.remove(item.itemVo.name)
                            break
                        }
                    }
                }
                is SkuItem -> {
                    val item = it as SkuItem
                    skuIds[item.itemVo.name] = item.itemVo.name
                    for (v in item.itemVo.valueList) {
                        if (v.isSelected) {
                            val destinationVoList: MutableList<SFValueItemVo> = mutableListOf()
                            destinationVoList.addAll(item.itemVo.valueList)
                            skuVos.add(item.itemVo.copy(valueList = destinationVoList))
                            skuIds.remove(item.itemVo.name)
                            break
                        }
                    }
                }
            }
        }

        // keep only the selected values in the copies
        itemVos.forEach { vo ->
            (vo.valueList as MutableList<SFValueItemVo>).removeIf {
                !it.isSelected
            }
        }

        // Same filtering for the SkuItem copies. For example, values A, B and C with only B
        // selected end up as just B.
        skuVos.forEach { vo ->
            (vo.valueList as MutableList<SFValueItemVo>).removeIf {
                !it.isSelected
            }
        }
        return SFVo(itemVos, skuVos, otherIds, skuIds)
    }

    /**
     * Clears every flag in every row, then redraws all rows and reports zero.
     */
    fun reset() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13168, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        data.forEach {
            (it as BaseItem).itemVo.valueList.forEach { v ->
                v.isSelected = false
            }
        }
        notifyDataSetChanged()
        // Reports 0 directly instead of recounting, because every flag was just cleared.
        mCallBack?.onTabSelected(0)
    }

    /**
     * Counts selected values across all groups, not selected groups. Two values in one group plus
     * one in another give 3.
     */
    fun selectedModelSize(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13169, arrayOf<Class<*>>(), Int::class.javaPrimitiveType!!)
        if (result.isSupported) {
            return result.result as Int
        }
        var size = 0
        data.forEach {
            (it as BaseItem).itemVo.valueList.forEach { v ->
                if (v.isSelected) {
                    size++
                }
            }
        }

        return size
    }

    /**
     * Passing null stops count reports.
     */
    fun setFilterSizeCallBack(callBack: FilterPanelCallback?) {
        this.mCallBack = callBack
    }

    /**
     * Builds row items from an SFVo. Groups with no values are skipped. The other-label groups
     * come first, then the SKU groups.
     */
    fun transFromSFClueData(cachedSF: SFVo): List<MultiItemEntity> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(cachedSF), this, changeQuickRedirect, false, 13173, arrayOf<Class<*>>(SFVo::class.java), List::class.java)
        if (result.isSupported) {
            return result.result as List<MultiItemEntity>
        }
        val skuList =
            cachedSF.skuList?.filter { it.valueList.isNotEmpty() }?.map { SkuItem(it) }
        val otherList = cachedSF.otherLabelList?.filter { it.valueList.isNotEmpty() }
            ?.map { OtherLabelItem(it) }
        val allList = mutableListOf<MultiItemEntity>()
        allList.addAll(otherList.orEmpty())
        allList.addAll(skuList.orEmpty())
        return allList
    }

    /**
     * Same conversion as transFromSFClueData, but with the SKU groups placed before the
     * other-label groups. backToUI uses this one.
     */
    fun transFromSFData(cachedSF: SFVo): List<MultiItemEntity> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(cachedSF), this, changeQuickRedirect, false, 13172, arrayOf<Class<*>>(SFVo::class.java), List::class.java)
        if (result.isSupported) {
            return result.result as List<MultiItemEntity>
        }
        val skuList =
            cachedSF.skuList?.filter { it.valueList.isNotEmpty() }?.map { SkuItem(it) }
        val otherList = cachedSF.otherLabelList?.filter { it.valueList.isNotEmpty() }
            ?.map { OtherLabelItem(it) }
        val allList = mutableListOf<MultiItemEntity>()
        allList.addAll(skuList.orEmpty())
        allList.addAll(otherList.orEmpty())
        return allList
    }

    /**
     * Shared wrapper so code can reach itemVo without knowing the row type. The base adapter picks
     * the layout from getItemType.
     */
    abstract class BaseItem(@JvmField val itemVo: SFItemVo) : MultiItemEntity {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Returns what the subclass gives from getItemKind, unless PatchProxy handles the call.
         */
        override fun getItemType(): Int {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13177, arrayOf<Class<*>>(), Int::class.javaPrimitiveType!!)
            if (result.isSupported) {
                return result.result as Int
            }
            return getItemKind()
        }

        abstract fun getItemKind(): Int
    }

    class OtherLabelItem(itemVo: SFItemVo) : BaseItem(itemVo) {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Binds as the TYPE_F branch in convert.
         */
        override fun getItemKind(): Int {
            return TYPE_F
        }
    }

    class SkuItem(itemVo: SFItemVo) : BaseItem(itemVo) {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Binds as the TYPE_S branch in convert.
         */
        override fun getItemKind(): Int {
            return TYPE_S
        }
    }

    /**
     * The type constants are what getItemKind returns. convert and the init block both key on
     * them, so the values must stay distinct.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        const val TYPE_S = 0
        const val TYPE_F = 1
    }
}
