/*
 * Shows a profile edit entry in one of two modes, chosen by a function key: a tip banner that asks
 * the user to complete their info, or an edit-info button styled by membership identity. showInfo
 * is the entry point. It hides the whole view for a null user; otherwise updateDetail picks
 * updateTip or updateNormal and then installs a click listener bound to the same user. The binding
 * is created once in init and every method writes into its views, so the latest call decides the
 * visibility, text and colors.
 */
package com.ralsavex.zennolio.business.mine.view

import android.content.Context
import android.util.AttributeSet
import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import app.dialog.promotion.IdentityStyle
import app.mine.footer.EditInfoClickListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.mine.vo.MineInfoVo
import com.ralsavex.zennolio.common.widget.HeroLinearLayout
import com.ralsavex.zennolio.databinding.LayoutEditInfoBinding
import com.ralsavex.zennolio.userpermission.config.UserIdentity

class HeroEditInfo constructor(mContext: Context, attr: AttributeSet?)
    : HeroLinearLayout(mContext, attr) {

    /**
     * Set once in init from the inflated layout; every update method reads its child views through
     * it.
     */
    @JvmField
    var binding: LayoutEditInfoBinding
  companion object {
      /**
       * Passed to every PatchProxy.proxy guard in this class; whenever a guard reports
       * isSupported, the guarded method returns before running its own body.
       */
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect?=null
  }
    init {
        // Inflating with this as root attaches layout_edit_info to the view, and bind then looks
        // up its children.
        binding=LayoutEditInfoBinding.bind(
            inflate(context, R.layout.layout_edit_info,this)
        )
    }

    fun showInfo(userInfo: MineInfoVo?,function:String?){
         if (PatchProxy.proxy(arrayOf(userInfo, function), this, changeQuickRedirect, false, 7990, arrayOf(MineInfoVo::class.java, String::class.java), Void.TYPE).isSupported) return
        // A null user only hides the root; the click listener and styling from an earlier call
        // stay as they were.
        if(userInfo==null){
            binding.root.visibility=GONE
            return
        }
        updateDetail(userInfo,function)
    }

    private fun updateDetail(userInfo: MineInfoVo,function:String?){
         if (PatchProxy.proxy(arrayOf(userInfo, function), this, changeQuickRedirect, false, 7991, arrayOf(MineInfoVo::class.java, String::class.java), Void.TYPE).isSupported) return
       // Only the exact keys "edit_tip" and "edit_info" restyle the views; any other value,
       // including null, leaves the views unchanged and only replaces the click listener.
       if (function=="edit_tip") updateTip(userInfo)
       else if (function=="edit_info") updateNormal(userInfo) //编辑信息入口
        // Runs for every non-null user whatever the key, replacing any earlier listener.
        binding.root.setOnClickListener(EditInfoClickListener(this,userInfo))
    }

    private fun updateTip(userInfo: MineInfoVo) {
        if (PatchProxy.proxy(arrayOf(userInfo), this, changeQuickRedirect, false, 7995, arrayOf(MineInfoVo::class.java), Void.TYPE).isSupported) return
        binding.icGoEdit.visibility=GONE
        // completed must be exactly true to hide the banner; a null degree or a null completed
        // falls into the visible branch, so missing data shows the tip.
        if (userInfo.personInfoPerfectDegree?.completed==true){
            binding.root.visibility= GONE
            binding.icEdit.visibility= GONE
        }else{
            binding.root.visibility= VISIBLE
            binding.icEdit.visibility= VISIBLE
            binding.icEdit.setImageResource(R.drawable.ic_mine_info_tip_new)

            // 设置文字内容
            val text=if (userInfo.personInfoPerfectDegree?.tips.isNullOrEmpty())
            "用户信息不全，其他同行无法搜索到您，请补充"
            else userInfo.personInfoPerfectDegree?.tips
            // The fallback prompt covers both null and empty tips; otherwise the tips text is
            // shown as given.
            binding.tvEdit.text=text
            // A 4dp left gap separates the text from the tip icon; updateNormal sets right padding
            // instead, so each mode overwrites the other's padding.
            binding.tvEdit.setPadding(ServiceRegistry.dimens.dp2px(4.0f),0,0,0)
            binding.root.setBackgroundResource(R.drawable.bg_mine_edit)
        }
    }

    private fun updateNormal(userInfo: MineInfoVo) {
         if (PatchProxy.proxy(arrayOf(userInfo), this, changeQuickRedirect, false, 7992, arrayOf(MineInfoVo::class.java), Void.TYPE).isSupported) return
        // This is the reverse of updateTip's icons: the leading tip icon is hidden and the
        // trailing arrow is shown.
        binding.icEdit.visibility= GONE
        binding.icGoEdit.visibility= VISIBLE
        binding.tvEdit.text=(ServiceRegistry.resources as ContextResources).getString2(R.string.mine_edit_information)
        binding.tvEdit.setPadding(0,0,ServiceRegistry.dimens.dp2px(1.0f),0)

        //会员专属背景设置
         if (PatchProxy.proxy(arrayOf(userInfo), this, changeQuickRedirect, false, 7993, arrayOf(MineInfoVo::class.java), Void.TYPE).isSupported) return
        // resolveIdentity reduces the three member fields to one int, which is then compared
        // against the UserIdentity values.
        val userIdentity=IdentityStyle.resolveIdentity(userInfo.userMemberState,userInfo.memberLevel,userInfo.memberStatus)
        // Only MEMBER_VIP gets its own text color, background and arrow; MEMBER and every other
        // identity share applyNormalStyle.
        when(userIdentity){
            UserIdentity.MEMBER_VIP.value->{
                binding.tvEdit.setTextColor(IdentityStyle.parseHexColor("#EBB774"))
                binding.root.setBackgroundResource(R.drawable.bg_edit_info)
                binding.icGoEdit.setImageResource(R.drawable.ic_arrow_right_gold)
            }

            UserIdentity.MEMBER.value->{
                applyNormalStyle()
            }

            else->{
                applyNormalStyle()
            }
        }

    }

    /**
     * Resets the text color, background and arrow to the default look; it is public, so callers
     * can reset the style without user data.
     */
    fun applyNormalStyle(){
         if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 7994, arrayOf<Class<*>>(), Void.TYPE).isSupported) return
        binding.tvEdit.setTextColor(IdentityStyle.parseHexColor("#FFFFFFFF"))
        binding.root.setBackgroundResource(R.drawable.bg_edit_info_normal)
        binding.icGoEdit.setImageResource(R.drawable.ic_arrow_right)
    }


}
