/*
 * Binds a PublishSearchItemVo's name into tv_brand on a single row layout, after first checking
 * PatchProxy. A null item leaves the row unchanged.
 */
package com.ralsavex.zennolio.business.publish.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.publish.vo.PublishSearchItemVo

class PublishSearchAdapter :
    BaseQuickAdapter<PublishSearchItemVo, BaseViewHolder>(R.layout.item_publis_search) {

    companion object {
        // Robust hot-fix redirect
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    public override fun convert(helper: BaseViewHolder, item: PublishSearchItemVo?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(helper, item),
                this,
                changeQuickRedirect,
                false,
                9200,
                arrayOf<Class<*>?>(BaseViewHolder::class.java, PublishSearchItemVo::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // For a null item nothing is set, so a recycled row keeps the text it was last bound with.
        item?.let {
            helper.setText(R.id.tv_brand, item.name)
        }
    }
}
