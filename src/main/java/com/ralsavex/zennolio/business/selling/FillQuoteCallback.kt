/*
 * Writes quote data into the fragment's clue detail and redraws its bottom-right floating view.
 * The value passed to invoke is ignored in favour of the quoteCount given at construction.
 */
package com.ralsavex.zennolio.business.selling

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.selling.vo.QuoteCount

class FillQuoteCallback(private val fragment: SellingDetailFragment, private val quoteCount: QuoteCount?) : (QuoteCount) -> Unit {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(p1: QuoteCount) {
        if (PatchProxy.proxy(arrayOf(p1), this, changeQuickRedirect, false, 10904, arrayOf(QuoteCount::class.java), Void.TYPE).isSupported) return
        // Nothing happens while the fragment has no clue detail.
        fragment.mySellingGoodsClueDetailVo?.apply {
            // uses the captured quote count, not the observed value
            val count = this@FillQuoteCallback.quoteCount
            if (count != null && count.quoteCount != null) {
                quotePersonNum = count.quoteCount
            }

            // Unlike the person count, the user list is always overwritten, so a null captured
            // quoteCount clears it.
            quoteUserList = count?.quoteUserList
            fragment.fillRightBottomFloatView(this)
        }
    }
}
