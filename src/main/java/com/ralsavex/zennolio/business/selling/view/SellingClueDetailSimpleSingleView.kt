/*
 * Shows the chosen values of a SimplePublishItem under its name, either as a two-column grid or as
 * a vertical list, each with its own SellingSimpleSingleAdapter. The init block inflates the
 * layout and wires both RecyclerViews once, and each fillData call then decides what is visible
 * and feeds the item's selectedValueList to one adapter. Input that is not a SimplePublishItem
 * hides the whole view. An empty selection hides the title and both lists but leaves root
 * visibility as it was.
 */
package com.ralsavex.zennolio.business.selling.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.selling.adpter.SellingSimpleSingleAdapter
import com.ralsavex.zennolio.business.selling.vo.SimplePublishItem
import com.ralsavex.zennolio.common.view.DividerGridItemDecoration
import com.ralsavex.zennolio.common.view.DividerItemDecoration
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout
import com.ralsavex.zennolio.databinding.LayoutSimplePublishViewBinding

import app.callback.DataItem
import app.util2.ViewPaddingHelper
import app.base.util.ServiceRegistry

/**
 * 隐藏条件：此item没有选中的值时，隐藏标题及列表内容。
 * 展示方式：网格展示或列表展示。
 */
class SellingClueDetailSimpleSingleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HeroConstraintLayout<Any>(context, attrs) {

    /**
     * Each RecyclerView has its own adapter, so switching between grid and list never moves one
     * adapter between views.
     */
    private val adapter by lazy { SellingSimpleSingleAdapter() }
    private val adapterGrid by lazy {SellingSimpleSingleAdapter()}

    private var mBinding: LayoutSimplePublishViewBinding

    init {
        mBinding = LayoutSimplePublishViewBinding.bind(inflate(context, R.layout.layout_simple_publish_view, this))

        // This 6dp value, in pixels, is used for both grid spacings and the list divider.
        val padding = ServiceRegistry.DpConverter.dp2px(6F)

        mBinding.containsGrid.layoutManager = GridLayoutManager(context, 2)

        mBinding.containsGrid.addItemDecoration(DividerGridItemDecoration.create(padding, padding))

        mBinding.containsGrid.adapter = adapterGrid

        mBinding.contains.addItemDecoration(DividerItemDecoration.create(padding))

        mBinding.contains.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        mBinding.contains.adapter = adapter
    }


    /**
     * @param dataItem 需为SimplePublishItem，否则隐藏整个视图
     * @param isMulti 为true时以网格展示，否则以列表展示
     * @param isoptional  是否可选填，可选填的情况下，标题顶部增加边距
     */
    fun fillData(dataItem: DataItem?, isMulti: Boolean, isoptional: Boolean? = false) {
        // Past this check, dataItem is smart-cast to SimplePublishItem, so its fields can be read
        // directly.
        if (dataItem == null || dataItem !is SimplePublishItem) {
            mBinding.root.visibility = GONE
            return
        }

        //用户有选择的数据，需要进行展示
        if (!handleIfContentEmpty(dataItem, isoptional)) return


        mBinding.leftTitle.text = dataItem.itemName
        mBinding.root.visibility = VISIBLE
        // Exactly one of the two lists is shown, chosen by isMulti.
        mBinding.containsGrid.visibility = if (isMulti) View.VISIBLE else View.GONE
        mBinding.contains.visibility = if (isMulti) View.GONE else View.VISIBLE

        if (isMulti) {
            // Only the visible adapter gets new data; the hidden one keeps rows from any earlier
            // call.
            adapterGrid.setNewData(dataItem.selectedValueList)
        } else {
            adapter.setNewData(dataItem.selectedValueList)
        }


    }

    /**
     * 根据已选数据是否为空设置标题的显隐及边距，返回是否有已选数据
     */
    private fun handleIfContentEmpty(dataItem: SimplePublishItem, isoptional: Boolean? = false): Boolean {

        // A null list and an empty list are handled the same way.
        val isEmpty = dataItem.selectedValueList.isNullOrEmpty()

        mBinding.leftTitle.visibility = if (isEmpty) GONE else VISIBLE

        // When the list is empty, both lists are hidden with the title, so rows from an earlier
        // fillData call do not stay shown; root visibility is left unchanged.
        if (isEmpty) {
            mBinding.containsGrid.visibility = GONE
            mBinding.contains.visibility = GONE
            return false
        }

        // A null isoptional is handled like false.
        if (isoptional == true) {
            with(ViewPaddingHelper) { mBinding.leftTitle.setPadding(0, ServiceRegistry.DpConverter.dp2px(6F), 0, 0) }
        } else {
            // The padding is reset to zero so a view that earlier showed an optional item does not
            // keep the 6dp top padding.
            with(ViewPaddingHelper) { mBinding.leftTitle.setUniformPadding(0) }
        }

        return true
    }
}
