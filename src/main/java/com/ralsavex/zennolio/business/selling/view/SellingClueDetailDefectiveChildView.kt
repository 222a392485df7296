/*
 * Fills one defect row of a selling clue detail from a PublishItemList. The left part shows a
 * defect background with the item description and an optional second title. The right part shows
 * the first defect image when one exists, and tapping it reports the item through onItemClick with
 * CLICK_IMG_PREVIEW.
 */
package com.ralsavex.zennolio.business.selling.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.callback.DataItem
import app.util2.ImageLoader
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.selling.vo.PublishItemList
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout
import com.ralsavex.zennolio.databinding.LayoutSellingClueDetailInfoChildBinding

@NBSInstrumented
class SellingClueDetailDefectiveChildView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : HeroConstraintLayout<Any>(context, attrs) {

    private val mBinding = LayoutSellingClueDetailInfoChildBinding.bind(
        View.inflate(context, R.layout.layout_selling_clue_detail_info_child, this)
    )

    fun fillData(item: DataItem?) {
        if (item is PublishItemList) {
            mBinding.clLeft.fillData(R.drawable.icon_defect_bg, item.showDetailItemDescribe)
            // Null or blank text hides the second title. Its text is only set when the title is
            // shown, so a hidden title may still hold text from an earlier fill.
            val isShowTitleSecond = item.weakBlockItemValueDescribe.isNullOrBlank() == false
            mBinding.leftTitleSecond.isVisible = isShowTitleSecond
            if (isShowTitleSecond == true) {
                mBinding.leftTitleSecond.text = item.weakBlockItemValueDescribe
            }
            // The image and the right container share one flag. A null or empty list hides both
            // and returns before any image load or click listener, so a listener from an earlier
            // fill stays attached.
            val isShowIcon = item.defectiveImageList.isNullOrEmpty() == false
            mBinding.rightIcon.isVisible = isShowIcon
            mBinding.clRight.isVisible = isShowIcon
            if (isShowIcon == false) return
            // Only the first image is shown. The list is non-empty here, so get(0) does not throw.
            ImageLoader.loadImage(mBinding.rightIcon, item.defectiveImageList?.get(0))
            mBinding.rightIcon.setOnClickListener { view ->
                onItemClick?.onItemClick(item, -1, CLICK_IMG_PREVIEW)
            }
        } else {
            // Any other item, including null, hides the row.
            mBinding.root.isGone = true
        }
    }

    companion object {
        /**
         * Tag passed as the third onItemClick argument when the image is tapped, with -1 as the
         * position.
         */
        const val CLICK_IMG_PREVIEW = 60014
    }

}
