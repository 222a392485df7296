/*
 * Shows one glory item as an icon plus title, using the layout_glory_filpper layout bound once in
 * init. gloryBind accepts any DataItem and forwards only GloryItemVo instances to bindGloryItem;
 * other types and null leave the view unchanged.
 */
package com.ralsavex.zennolio.business.mine.view

import android.content.Context
import android.util.AttributeSet
import app.callback.DataItem
import app.util2.ImageUrlUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.common.widget.HeroLinearLayout
import com.ralsavex.zennolio.databinding.LayoutGloryFilpperBinding
import com.ralsavex.zennolio.glory.GloryItemVo

class HeroGloryLabel @JvmOverloads constructor(
    mContext: Context, attr: AttributeSet? = null
) : HeroLinearLayout(mContext, attr) {

    @JvmField
    var binding: LayoutGloryFilpperBinding

   companion object {
     @JvmField
     var changeQuickRedirect: ChangeQuickRedirect?=null
   }

    init {
        binding = LayoutGloryFilpperBinding.bind(
            inflate(context, R.layout.layout_glory_filpper, this)
        )
    }

    fun gloryBind(item: DataItem?) {
        if (PatchProxy.proxy(arrayOf(item), this, changeQuickRedirect, false, 8009, arrayOf(DataItem::class.java), Void.TYPE).isSupported) return
        if (item is GloryItemVo) {
            bindGloryItem(item)
        }
    }
    fun bindGloryItem(item: GloryItemVo?) {
        if (PatchProxy.proxy(arrayOf(item), this, changeQuickRedirect, false, 8010, arrayOf(GloryItemVo::class.java), Void.TYPE).isSupported) return
          // A null item changes nothing; for a non-null item, a null or empty icon hides the image
          // view, while a present icon is loaded by ImageUrlUtils without changing the view's
          // visibility.
          item?.let {
            // 设置荣耀图标
            if (it.icon.isNullOrEmpty()) {
                binding.iconGlory.visibility=GONE
            } else{
                ImageUrlUtils.loadImage(
                    binding.iconGlory,
                    it.icon
                )
            }
            // A null name becomes an empty title, so text from an earlier bind is cleared.
            binding.gloryTitle.text = it.name ?: ""
        }
    }
}
