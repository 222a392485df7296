/*
 * Shows a member-level badge as text whose background and padding depend on the member type, and
 * hides itself when there is no text. fillData is the only public entry and decides visibility
 * before handleData styles the badge.
 */
package com.ralsavex.zennolio.business.selling.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.userpermission.config.UserIdentity
import app.util2.DensityUtils

/**
 * 在售-用户等级icon
 */
class SellingHeroUserAgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * 按会员类型设置背景和内边距，再展示文案
     */
    private fun handleData(data: String?, memberType: Int?) {
        val vipType = UserIdentity.MEMBER_VIP.value
        val memberType2 = UserIdentity.MEMBER.value
        // A null or unknown member type falls to the plain background.
        if (memberType != null && memberType == vipType) {
            setBackgroundResource(R.drawable.bg_user_age_vip_13)
            // Both member styles reserve 24dp on the left, while the plain style uses 4dp on both
            // sides.
            setPadding(DensityUtils.dpToPx(24), 0, DensityUtils.dpToPx(4), 0)
        } else if (memberType != null && memberType == memberType2){
            setBackgroundResource(R.drawable.bg_user_age_member_13)
            setPadding(DensityUtils.dpToPx(24), 0, DensityUtils.dpToPx(4), 0)
        } else {
            setBackgroundResource(R.drawable.bg_user_age_normal)
            setPadding(DensityUtils.dpToPx(4), 0, DensityUtils.dpToPx(4), 0)
        }
        text = data
    }

    fun fillData(data: String?, memberType: Int?) {
        // Both null and empty text hide the badge, so no styling is applied.
        if (data.isNullOrEmpty()){
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        handleData(data, memberType)
    }
}
