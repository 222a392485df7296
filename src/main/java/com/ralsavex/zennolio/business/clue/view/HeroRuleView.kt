/*
 * Shows a clue's rule image in a rounded container and reports taps on it. The init block inflates
 * the layout and clips the root to the dp12 corner radius. fillData hides the image when the item
 * is null, the type is blank, or a HeroClueRuleInfo has a blank followImg. Otherwise it loads the
 * image for type "1" or "2" and reports clicks as CLICK_TYPE with position -1.
 */
package com.ralsavex.zennolio.business.clue.view

import android.content.Context
import android.util.AttributeSet
import app.callback.DataItem
import app.util2.ImageLoader
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.clue.bean.HeroClueRuleInfo
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout
import com.ralsavex.zennolio.databinding.LayoutClueRuleViewBinding

class HeroRuleView(
        context: Context, attr: AttributeSet? = null
) : HeroConstraintLayout<DataItem>(context, attr) {
    companion object {
        private const val CLUE_WANT = "1"
        private const val CLUE_SELLING = "2"
        const val CLICK_TYPE = 30005
    }
    private lateinit var mBinding: LayoutClueRuleViewBinding
    init {
        mBinding = LayoutClueRuleViewBinding.bind(inflate(context, R.layout.layout_clue_rule_view, this))
        // Clip the root view to rounded corners
        val dimension = context.resources.getDimension(R.dimen.dp12)
        mBinding.root.outlineProvider = RoundOutlineProvider(dimension)
        mBinding.root.clipToOutline = true
    }
    fun fillData(item: DataItem?, type: String?) {
        if (item == null || type.isNullOrBlank()) {
            mBinding.ruleView.visibility = GONE
            return
        }

        mBinding.ruleView.visibility = VISIBLE
        // An item that is not a HeroClueRuleInfo skips the image branch. The image stays visible
        // and the click listener is still set.
        when(item) {
            is HeroClueRuleInfo -> {
                if (item.followImg.isNullOrBlank()) {
                    mBinding.ruleView.visibility = GONE
                    return
                }
                // Types "1" and "2" load the same image in the same way. Any other type loads
                // nothing, but the view stays visible.
                when(type) {
                    CLUE_SELLING -> ImageLoader.loadImageWithFade(mBinding.ruleView, item.followImg, true)
                    CLUE_WANT -> ImageLoader.loadImageWithFade(mBinding.ruleView, item.followImg, true)
                }
            }
        }

        // The listener is set only when fillData gets this far. The early returns leave any
        // earlier listener in place.
        mBinding.root.setOnClickListener {
            onItemClick ?.onItemClick(item, -1, CLICK_TYPE)
        }
    }
}
