/*
 * Shows a row of quick-filter chips from MineGoodsQuickVo titles with at most one chip
 * highlighted. An mSelected value of -1 means no chip is selected. setFirstInit sets the selection
 * directly, while setSelectedPosition toggles it, so tapping the selected chip again clears the
 * highlight. Both refresh the whole list.
 */
package com.ralsavex.zennolio.business.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.mine.vo.MineGoodsQuickVo

class MineGoodsQuickAdapter() : BaseQuickAdapter<MineGoodsQuickVo, BaseViewHolder>(R.layout.item_mine_quick) {
    /**
     * Starts at 0, so the first chip is highlighted until told otherwise.
     */
    private var mSelected = 0

    public override fun convert(helper: BaseViewHolder, item: MineGoodsQuickVo) {
        if (PatchProxy.proxy(
                arrayOf(helper, item),
                this,
                changeQuickRedirect,
                false,
                7269,
                arrayOf(BaseViewHolder::class.java, MineGoodsQuickVo::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        helper.setText(R.id.tv_item_quick, item.title)
        // With no selection, every row takes the unselected background and gray text.
        if (mSelected != -1) {
            if (mSelected == helper.adapterPosition) {
                helper.setBackgroundRes(R.id.tv_item_quick, R.drawable.bg_mine_quick_selected)
                helper.setTextColor(R.id.tv_item_quick, (ServiceRegistry.appInfo as ContextResources).getColor2(R.color.white))
            } else {
                helper.setBackgroundRes(R.id.tv_item_quick, R.drawable.bg_mine_quick_unselected)
                helper.setTextColor(R.id.tv_item_quick, (ServiceRegistry.appInfo as ContextResources).getColor2(R.color.RGB_666666))
            }
        } else {
            helper.setBackgroundRes(R.id.tv_item_quick, R.drawable.bg_mine_quick_unselected)
            helper.setTextColor(R.id.tv_item_quick, (ServiceRegistry.appInfo as ContextResources).getColor2(R.color.RGB_666666))
        }
    }

    fun setFirstInit(selectedPos: Int) {
        if (PatchProxy.proxy(
                arrayOf(selectedPos),
                this,
                changeQuickRedirect,
                false,
                7271,
                arrayOf(Int::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Unlike setSelectedPosition, this never toggles, so passing the current index keeps it
        // selected.
        mSelected = selectedPos
        notifyDataSetChanged()
    }

    /**
     * 设置被选中状态
     *
     * @param selectedPos
     */
    fun setSelectedPosition(selectedPos: Int) {
        if (PatchProxy.proxy(
                arrayOf(selectedPos),
                this,
                changeQuickRedirect,
                false,
                7270,
                arrayOf(Int::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Toggle rule: with mSelected at 2, passing 2 gives -1 and no chip is selected, while
        // passing 3 moves the highlight to 3.
        mSelected = if (mSelected == selectedPos) -1 else selectedPos
        notifyDataSetChanged()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
