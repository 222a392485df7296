/*
 * Shows clue banners as an auto-flipping strip: fillData rebuilds one HeroClueLabelView per
 * HeroClueFlipperVo that has an imgUrl, each with a FlipperClickListener holding its index, then
 * starts flipping.
 */
package com.ralsavex.zennolio.business.clue.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.ralsavex.zennolio.business.clue.bean.HeroClueFlipperVo
import com.ralsavex.zennolio.common.view.HeroFlipperView
import app.zennolio.clue.click.FlipperClickListener
import app.callback.DataItem
import app.callback.ItemClickListener

class HeroClueFlipperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HeroFlipperView(context, attrs) {

    var onItemClick: ItemClickListener? = null

    fun fillData(data: List<DataItem>?, date: String?) {
        // Empty input only hides the strip; its old children stay.
        if (data.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        removeAllViews()

        // Index counts skipped items too, so if item 0 has no image, the first label's listener
        // gets index 1.
        data.forEachIndexed { index, item ->
            if (item is HeroClueFlipperVo && !item.imgUrl.isNullOrEmpty()) {
                val flipperView = HeroClueLabelView(context).apply {
                    setOnClickListener(FlipperClickListener(this@HeroClueFlipperView, item, index))
                    fillData(item)
                }
                addView(flipperView)
            }
        }
        interval = 1000
        beginAutoFlip()
        // If no item qualified, visibility is left unchanged.
        if (childCount != 0) {
            visibility = View.VISIBLE
        }
    }

}
