/*
 * Shows up to three progress stages, each a coloured dot with a label in the same colour, from a
 * list of stage items. The untyped fillData casts its argument and forwards it to the list
 * overload. That overload hides the view on a null or empty list. Otherwise it passes each
 * ProgressStageListVO, with its list position, to handleProgressItem, which maps positions 0, 1
 * and 2 onto three fixed dot and label pairs. Every method first calls PatchProxy.proxy with
 * changeQuickRedirect and returns early when the result reports isSupported.
 */
package com.ralsavex.zennolio.business.selling.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.callback.DataItem
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.selling.vo.ProgressStageListVO
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout
import com.ralsavex.zennolio.databinding.LayoutSellingProgressViewBinding

class SellingProgressView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : HeroConstraintLayout<Any>(context, attributeSet) {

    /**
     * The index constants name the three fixed slots; a list position above END_INDEX has no slot
     * and is ignored.
     */
    companion object {
        private const val START_INDEX = 0

        private const val CENTER_INDEX = 1

        private const val END_INDEX = 2

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Inflating with this view as parent attaches the layout's children here before the binding
     * looks them up.
     */
    private val mBinding = LayoutSellingProgressViewBinding.bind(
        ViewGroup.inflate(
            context,
            R.layout.layout_selling_progress_view,
            this
        )
    )

    /**
     * Builds a new oval drawable filled with one colour on each call, so no two slots share one
     * mutable drawable; when the proxy reports isSupported, its result cast to GradientDrawable is
     * returned instead.
     */
    private fun getOval(color: Int): GradientDrawable {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(color),
            this,
            changeQuickRedirect,
            false,
            11307,
            arrayOf(Int::class.java),
            GradientDrawable::class.java
        )
        if (result.isSupported) {
            return result.result as GradientDrawable
        }
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.OVAL
        gradientDrawable.setColor(color)
        return gradientDrawable
    }

    private fun handleProgressItem(index: Int, item: ProgressStageListVO) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(index, item),
                this,
                changeQuickRedirect,
                false,
                11306,
                arrayOf(Int::class.java, ProgressStageListVO::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // A null colorMark falls back to the fixed string; Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        val color = Color.parseColor(item.colorMark ?: "#111111")
        // For example, an item at index 1 colours imgProgress2 and sets and colours tvProgress2;
        // index 3 or higher changes nothing.
        when (index) {
            START_INDEX -> {
                mBinding.imgProgress1.background = getOval(color)
                mBinding.tvProgress1.text = item.content
                mBinding.tvProgress1.setTextColor(color)
            }

            CENTER_INDEX -> {
                mBinding.imgProgress2.background = getOval(color)
                mBinding.tvProgress2.text = item.content
                mBinding.tvProgress2.setTextColor(color)
            }

            END_INDEX -> {
                mBinding.imgProgress3.background = getOval(color)
                mBinding.tvProgress3.text = item.content
                mBinding.tvProgress3.setTextColor(color)
            }
            else -> {

            }
        }
    }

    override fun fillData(data: Any?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(data),
                this,
                changeQuickRedirect,
                false,
                11308,
                arrayOf(Any::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The cast to List is unchecked, so the element types are tested only by the is-check
        // inside the loop.
        @Suppress("UNCHECKED_CAST")
        fillData(data as List<DataItem>?)
    }

    fun fillData(data: List<DataItem>?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(data),
                this,
                SellingProgressView.changeQuickRedirect,
                false,
                11305,
                arrayOf(List::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Hiding leaves the earlier slot contents in place, so they show again on the next
        // non-empty fill unless they are overwritten.
        if (data == null || data.isEmpty()) {
            mBinding.root.visibility = View.GONE
            return
        }
        mBinding.root.visibility = View.VISIBLE
        // The index counts every list element, not only stage items: with [other, stageA, stageB],
        // slot one is left untouched, stageA fills the centre slot and stageB fills the end slot.
        data.forEachIndexed { index, dataItem ->
            if (dataItem !is ProgressStageListVO) {
                return@forEachIndexed
            }
            handleProgressItem(index, dataItem)
        }
    }
}
