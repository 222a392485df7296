package com.ralsavex.zennolio.business.publish.commodity

import android.view.View
import com.ralsavex.zennolio.business.publish.vo.DeliverTimeList
import com.ralsavex.zennolio.business.publish.widget.FlowLayout

/**
 * Single choice over the deliver time chips: the tapped entry becomes the only selected one, and
 * each chip's selected state follows its entry. ensureContentVo reads the selection later.
 */
class DeliverTimeClickListener(val list: List<DeliverTimeList>, val flowLayout: FlowLayout) :
    FlowLayout.OnItemClickListener2 {
    override fun onItemClick(parent: View?, view: View?, position: Int) {
        if (position >= list.size) return
        list.forEachIndexed { index, vo ->
            vo.isSelected = index == position
            flowLayout.getChildAt(index)?.isSelected = vo.isSelected
        }
    }
}
