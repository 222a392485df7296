/*
 * Reacts to a new first-level category list: a null or empty list hides the quotation section, and
 * any other list shows it, swaps the bottom background, fills the first-level adapter and loads
 * children of the first entry.
 */
package com.ralsavex.zennolio.business.quotation

import androidx.core.view.isVisible
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.findpeer.vo.MainPriceInfoVo

class Level1ListObserver(private val filterView: QuotationFilterView) :
    Function1<List<MainPriceInfoVo>?, Unit> {
    override fun invoke(it: List<MainPriceInfoVo>?) {
        if (it.isNullOrEmpty()) {
            // Null and empty lists take this branch, so the adapter keeps its previous data while
            // hidden.
            filterView.binding.quotaitonParent.isVisible = false
        } else {
            filterView.binding.quotaitonParent.isVisible = true
            // 更新一级品类，更新背景
            filterView.binding.llyBottom.setBackgroundResource(R.drawable.bg_second_left)
            filterView.level1Adapter.setNewData(it)
            if (it.isNotEmpty()) {
                // 默认展开一级品类的第一项
                filterView.loadChildCategories(it[0])
            }
        }
    }

}
