/*
 * Flips through rank labels built from AddressRanklistVo entries. setRankList clears the old
 * children and adds one HeroMineRankChildView per non-null entry, each with its own
 * RankClickListener. It then sets the interval and starts HeroFlipperView's auto-flip, and shows
 * the view only if at least one label was added.
 */
package com.ralsavex.zennolio.business.clue.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.callback.ItemClickListener
import app.zennolio.clue.click.RankClickListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.business.mine.vo.AddressRanklistVo
import com.ralsavex.zennolio.common.view.HeroFlipperView

@NBSInstrumented
class HeroMineRankView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HeroFlipperView(context, attrs) {

    var onItemClick: ItemClickListener? = null

    init {
        measureOnlyDisplayedChild = true
    }

    fun setRankList(data: List<AddressRanklistVo>?, rankType: String?) {
        if (PatchProxy.proxy(
                arrayOf(
                    data, rankType
                ), this, changeQuickRedirect, false, 4042, arrayOf(
                    MutableList::class.java, String::class.java
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }
        // A null or empty list hides the view but leaves any earlier children in place.
        if (data.isNullOrEmpty()) {
            this.visibility = View.GONE
            return
        }
        // Old labels are cleared first so repeated calls do not stack children.
        this.removeAllViews()
        addViews(data)
        this.interval = 1000
        this.beginAutoFlip()
        // If every entry was null, no child is added and the visibility stays whatever it was
        // before.
        if (this.childCount != 0) this.visibility = View.VISIBLE
    }

    private fun addViews(addressList: List<AddressRanklistVo>?) {
        if (PatchProxy.proxy(
                arrayOf(addressList), this, changeQuickRedirect, false, 4043, arrayOf(MutableList::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Null entries are skipped, but index is still the position in the original list. For [a,
        // null, b], b's listener receives index 2.
        addressList?.forEachIndexed { index, itemData ->
            if (itemData == null) return@forEachIndexed
            HeroMineRankChildView(context).apply {
                setOnClickListener(RankClickListener(this@HeroMineRankView, itemData, index))
                this.fillData(itemData)
                // Each label is as wide as its content and fills the flipper's height.
                this@HeroMineRankView.addView(
                    this, FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT
                    )
                )
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
