/*
 * Shows one detail row of a published item as an icon plus text inside clNormal. fillData hides
 * the row for null input. For a SimplePublishChildItem, the icon comes from getSimpleResId, which
 * maps the item's normal string through SimplePublishType. A PublishItemList always gets the
 * normal icon and its detail description. The title is hidden in both branches, and each method
 * first lets PatchProxy take over the call, returning early when it does.
 */
package com.ralsavex.zennolio.business.selling.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.annotation.DrawableRes

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.selling.vo.PublishItemList
import com.ralsavex.zennolio.business.selling.vo.SimplePublishChildItem
import com.ralsavex.zennolio.business.selling.vo.SimplePublishType
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout
import com.ralsavex.zennolio.databinding.LayoutSellingClueDetailItemNormalBinding

import app.callback.DataItem

class SellingClueDetailNormalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HeroConstraintLayout<DataItem>(context, attrs) {
    private var mBinding: LayoutSellingClueDetailItemNormalBinding

    init {
        mBinding = LayoutSellingClueDetailItemNormalBinding.bind(
            inflate(
                context,
                R.layout.layout_selling_clue_detail_item_normal,
                this
            )
        )
    }

    @DrawableRes
    private fun getSimpleResId(normal: String?): Int? {
        // Unlike the void methods, this proxy carries a boxed Int. When the call is supported,
        // that value, which may be null, is returned instead of the mapping below.
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(normal),
            this,
            changeQuickRedirect,
            false,
            11255,
            arrayOf<Class<*>>(String::class.java),
            Int::class.javaObjectType
        )
        if (result.isSupported) {
            return result.result as Int?
        }
        // Only NORMAL and DEFECTIVE map to drawables. Any other result of getEnumByType yields
        // null, so clNormal receives no icon resource.
        return when (SimplePublishType.getEnumByType(normal)) {
            SimplePublishType.NORMAL -> R.drawable.icon_normal_show_bg
            SimplePublishType.DEFECTIVE -> R.drawable.icon_defect_bg
            else -> null
        }
    }

    private fun handleSimpleChildData(data: SimplePublishChildItem) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(data),
                this,
                changeQuickRedirect,
                false,
                11254,
                arrayOf<Class<*>>(SimplePublishChildItem::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // A missing itemValueName becomes empty text, while the icon argument may be null.
        mBinding.clNormal.fillData(getSimpleResId(data.normal), data.itemValueName ?: "")
    }

    override fun fillData(item: DataItem?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(item),
                this,
                changeQuickRedirect,
                false,
                11253,
                arrayOf<Class<*>>(DataItem::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Null hides the row and stops, while every non-null item is made visible first.
        if (item == null) {
            mBinding.root.visibility = View.GONE
            return
        }

        mBinding.root.visibility = View.VISIBLE
        // An item that is neither type stays visible, but its title and clNormal keep their
        // previous state.
        if (item is SimplePublishChildItem) {
            mBinding.tvTitle.visibility = View.GONE
            handleSimpleChildData(item)
        } else if  (item is PublishItemList) {
            mBinding.tvTitle.visibility = View.GONE
            // The icon is fixed to the normal drawable, whatever the item contains.
            mBinding.clNormal.fillData(R.drawable.icon_normal_show_bg, item.showDetailItemDescribe)
        }
    }

    companion object {
        // Hot-patch hook checked by the PatchProxy calls
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
