/*
 * Lays out a list of DataItem entries as rows of SellingClueDetailSimpleSingleView. Two
 * neighbouring items share one horizontal row, but if either of them has two or more selected
 * values, the current item gets a full-width row alone. fillData clears the container and walks
 * the list; each handleItemData step consumes one or two items and returns the next index.
 */
package com.ralsavex.zennolio.business.selling.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.callback.DataItem
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.selling.vo.SimplePublishItem
import com.ralsavex.zennolio.common.widget.HeroAppLinearLayout
import com.ralsavex.zennolio.databinding.LayoutSimplePublishContainViewBinding

class SimplePublishContainsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    HeroAppLinearLayout(context, attrs) {
    private var mBinding: LayoutSimplePublishContainViewBinding

    init {
        mBinding = LayoutSimplePublishContainViewBinding.bind(
            inflate(
                context,
                R.layout.layout_simple_publish_contain_view,
                this
            )
        )

    }

    private fun addChildView(item: DataItem, showDiver: Boolean? = false) {
        val childView = SellingClueDetailSimpleSingleView(context)
        childView.fillData(item, true, showDiver)
        mBinding.root.addView(childView)
    }

    private fun getView(item: DataItem, showDiver: Boolean? = false): View {
        val singleView = SellingClueDetailSimpleSingleView(context)
        // Zero width with weight 1 makes the two views of a row split its width equally.
        val lp = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        singleView.layoutParams = lp
        singleView.fillData(
            item,
            item is SimplePublishItem && hasManyData(
                item.selectedValueList
            ), showDiver
        )
        return singleView
    }

    /**
     * total is the last index, not the size. With three single-value items, index 0 pairs items 0
     * and 1 and returns 2; index 2 has no neighbour, so it is added alone and returns 3, which
     * ends the loop.
     */
    private fun handleItemData(total: Int, index: Int, data: List<DataItem>): Int {
        if (index > total) {
            return total + 1
        }
        val next = index + 1
        val hasNext = next <= total
        val item = data[index]

        // Only the first item is drawn without the divider; both views of a pair take the left
        // item's flag.
        val showDiver = index != 0

        if (hasNext) {
            val nextItem = data[next]

            if (
                (item is SimplePublishItem && hasManyData(item.selectedValueList))
                ||
                (nextItem is SimplePublishItem && hasManyData(nextItem.selectedValueList))
            ) {
                addChildView(item, showDiver)
                return next
            } else {
                val layout = HeroAppLinearLayout(context)
                val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                layout.layoutParams = lp
                layout.orientation = LinearLayoutCompat.HORIZONTAL
                layout.addView(getView(item, showDiver))
                layout.addView(getView(nextItem, showDiver))
                mBinding.root.addView(layout)

                return index + 2
            }
        } else {
            addChildView(item, showDiver)
            return next
        }
    }

    /**
     * True only for a list of at least two entries; null, empty or one entry give false.
     */
    private fun hasManyData(data: List<DataItem>?): Boolean {
        return !(data.isNullOrEmpty() || data.size <= 1)
    }

    fun <T : Any?> fillData(data: T?) {
        // The cast checks only that the value is a List; element types are not checked here.
        var d = data as List<DataItem>?
        fillData(d)
    }

    fun fillData(data: List<DataItem>?) {
        // A null or empty list returns without clearing, so earlier rows stay shown.
        if (data.isNullOrEmpty()) {
            return
        }
        mBinding.root.removeAllViews()

        val total = data.size
        var index = 0
        while (index < total) {
            index = handleItemData(total - 1, index, data)
        }

    }
}
