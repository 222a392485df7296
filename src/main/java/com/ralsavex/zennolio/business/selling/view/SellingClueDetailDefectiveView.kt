/*
 * Shows a titled block of defect entries from a PublishItem, as either a vertical list or a
 * two-column grid. The constructor inflates the fold layout into this view and binds it. fillData
 * picks the mode from showRightTitle and, on first use, gives the contains RecyclerView a layout
 * manager, a divider and an adapter. It then sets the title and passes itemValueList to the chosen
 * adapter, while any other item hides the whole block.
 */
package com.ralsavex.zennolio.business.selling.view

import android.content.Context
import android.util.AttributeSet

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.selling.adpter.SellingPrecisionAdapter
import com.ralsavex.zennolio.business.selling.adpter.SellingPrecisionNormalAdapter
import com.ralsavex.zennolio.business.selling.vo.PublishItem
import com.ralsavex.zennolio.common.view.DividerGridItemDecoration
import com.ralsavex.zennolio.common.view.DividerItemDecoration
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout
import com.ralsavex.zennolio.databinding.LayoutSellingClueDetailInfoFoldBinding

import app.callback.DataItem
import app.base.util.ServiceRegistry

/**
 * ClassName: SellingClueDetailDefectiveView
 * Description: 瑕疵详情组件
 */
class SellingClueDetailDefectiveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : HeroConstraintLayout<Any>(context, attrs) {

    /**
     * Kept as a Lazy, so the list adapter is built only when fillData first takes the list branch.
     */
    private val adapterDelegate = lazy {
        SellingPrecisionAdapter()
    }

    /**
     * The grid adapter is likewise built only on the first grid-mode call.
     */
    private val normalAdapterDelegate = lazy {
        SellingPrecisionNormalAdapter()
    }

    /**
     * Bound once in init, and every fillData call reads its views through it.
     */
    private lateinit var mBinding: LayoutSellingClueDetailInfoFoldBinding

    private val adapter: SellingPrecisionAdapter by adapterDelegate

    private val normalAdapter: SellingPrecisionNormalAdapter by normalAdapterDelegate

    init {
        // Passing this as the parent attaches the inflated views here, so rootView is this view.
        val rootView = inflate(context, R.layout.layout_selling_clue_detail_info_fold, this)
        mBinding = LayoutSellingClueDetailInfoFoldBinding.bind(rootView)
    }

    /**
     * A null item or anything that is not a PublishItem hides the root and returns.
     */
    fun fillData(dataItem: DataItem?, showRightTitle: Boolean = false, isSecondEnable: Boolean = false) {
        if (dataItem == null || dataItem !is PublishItem) {
            mBinding.root.isVisible = false
            return
        }
        if (!showRightTitle) {
            // Setup runs only while no adapter is attached, so the layout manager, divider and
            // click handler are set once by the first call.
            if (mBinding.contains.adapter == null) {
                // The 6dp row gap is converted to pixels.
                val margin = ServiceRegistry.dimension.dp2px(6f)
                mBinding.contains.layoutManager = LinearLayoutManager(
                    context, LinearLayoutManager.VERTICAL, false
                )
                mBinding.contains.addItemDecoration(
                    DividerItemDecoration.create(margin)
                )
                mBinding.contains.adapter = adapter
                // The handler is copied once at setup; later fillData calls don't reassign it.
                adapter.onItemClick = this.onItemClick
            }
            val itemValueList = dataItem?.itemValueList
            val showContentCheck =
                itemValueList != null && !itemValueList.isNullOrEmpty()
            mBinding.leftTitle.isVisible = showContentCheck
            // With a null or empty list, the title is hidden and nothing else here changes.
            if (!showContentCheck) return
            mBinding.leftTitle.text = dataItem.itemTypeName
            // 副标题仅在开启且描述非空时展示
            mBinding.leftTitleSecond.isVisible =
                if (isSecondEnable) {
                    val second = dataItem.weakBlockItemValueDescribe
                    second != null && !second.isNullOrBlank()
                } else {
                    false
                }
            // The text is set even when the subtitle is hidden, and a null description becomes an
            // empty string.
            mBinding.leftTitleSecond.text = dataItem.weakBlockItemValueDescribe ?: ""
            mBinding.root.isVisible = true
            adapter.setNewData(dataItem?.itemValueList)

        } else if (showRightTitle) {
            if (mBinding.contains.adapter == null) {
                // The 6dp gap is applied both between columns and between rows.
                mBinding.contains.layoutManager = GridLayoutManager(context, 2)
                val margin = ServiceRegistry.dimension.dp2px(6f)
                mBinding.contains.addItemDecoration(
                    DividerGridItemDecoration.create(margin, margin)
                )
                mBinding.contains.adapter = normalAdapter
            }
            val itemValueList = dataItem?.itemValueList
            val showContentCheck =
                itemValueList != null && !itemValueList.isNullOrEmpty()
            mBinding.leftTitle.isVisible = showContentCheck
            if (!showContentCheck) return
            mBinding.leftTitle.text = dataItem.itemTypeName
            mBinding.root.isVisible = true
            // Unlike the list adapter, the grid adapter is given no click handler.
            normalAdapter.setNewData(dataItem?.itemValueList)
        }
    }
}
