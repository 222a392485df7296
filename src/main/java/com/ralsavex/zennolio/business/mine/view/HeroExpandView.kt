/*
 * Draws an expand/fold toggle: a text label between two line views, with an arrow drawable at the
 * end of the text. setExpanded is the only public entry. It picks the label text and arrow from
 * the expand flag and asks IdentityStyle for the arrow, text color and line resources for the
 * given identity. It then applies the arrow through setDrawRight and the line resource to both
 * lines.
 */
package com.ralsavex.zennolio.business.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.content.ContextCompat
import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import app.dialog.promotion.IdentityStyle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.common.widget.HeroLinearLayout
import com.ralsavex.zennolio.databinding.LayoutExpandViewBinding

class HeroExpandView constructor(mContext: Context, attr: AttributeSet?)
    : HeroLinearLayout(mContext, attr) {

    @JvmField
    var binding: LayoutExpandViewBinding
    companion object {
       @JvmField
       var changeQuickRedirect: ChangeQuickRedirect?=null
   }
    init {
        binding= LayoutExpandViewBinding.bind(inflate(context,R.layout.layout_expand_view,this))
    }

    /**
     * Puts the drawable at the end of tvExpand with 3dp padding, sized by the drawable's own
     * intrinsic bounds.
     */
    private fun setDrawRight(drawable: Int) {
         if (PatchProxy.proxy(arrayOf(drawable), this, changeQuickRedirect, false, 8000, arrayOf(Int::class.java), Void.TYPE).isSupported) return
        val drawable = ContextCompat.getDrawable(context, drawable)
        binding.tvExpand.compoundDrawablePadding=ServiceRegistry.dimens.dp2px(3.0f)
        binding.tvExpand.gravity= Gravity.CENTER
        binding.tvExpand.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }

    /**
     * Both arguments are required; a null in either returns before any view is touched.
     */
    fun setExpanded(expand:Boolean?,identity:Int?){
        if (PatchProxy.proxy(arrayOf(expand, identity), this, changeQuickRedirect, false, 7998, arrayOf(Boolean::class.javaObjectType, Int::class.javaObjectType), Void.TYPE).isSupported) return
        if ( expand==null || identity==null) return

        // 布尔参数以字节形式传给补丁
        if ( PatchProxy.proxy(arrayOf<Any?>((if (expand) 1 else 0).toByte(), identity), this, changeQuickRedirect, false, 7999, arrayOf(Boolean::class.java, Int::class.javaObjectType), Void.TYPE).isSupported) return
        val textColor:Int
        val uiLineColor:Int
        val uiArrowArrow:Int
        if (expand){ //展开状态
            binding.tvExpand.text=(ServiceRegistry.resources as ContextResources).getString2(R.string.mine_expand)
            // This white is replaced at the end by the identity text color, so the final color
            // depends only on identity.
            binding.tvExpand.setTextColor((ServiceRegistry.resources as ContextResources).getColor2(R.color.white))
            uiArrowArrow=IdentityStyle.getExpandArrowRes(identity)
            setDrawRight(uiArrowArrow)
        }else if(!expand){
            binding.tvExpand.text=(ServiceRegistry.resources as ContextResources).getString2(R.string.mine_fold)
            uiArrowArrow=IdentityStyle.getFoldArrowRes(identity)
            setDrawRight(uiArrowArrow)
        }
         // Computed after the branch, so both states share the same identity-based text color and
         // line resource.
         textColor = IdentityStyle.getExpandTextColor(identity)
         uiLineColor = IdentityStyle.getExpandLineRes(identity)
        // Both lines get the same resource, so the two sides of the label match.
        binding.leftLine.setBackgroundResource(uiLineColor)
        binding.rightLine.setBackgroundResource(uiLineColor)
        binding.tvExpand.setTextColor(textColor)
    }
}
