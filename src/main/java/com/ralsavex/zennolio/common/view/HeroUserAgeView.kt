/*
 * Shows an age string as a badge whose background and padding depend on the identity type.
 * fillData is the entry point, and it hides the view entirely when there is no age to show.
 */
package com.ralsavex.zennolio.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatTextView
import app.util2.DensityUtils
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.userpermission.config.UserIdentity

class HeroUserAgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * VIP and MEMBER values each get their own background with 29 dp left padding; any other
     * value, null included, gets the normal background with 4 dp on both sides. The text is set
     * after the styling.
     */
    private fun handleData(age: String?, identityType: Int?) {
        if (identityType == UserIdentity.MEMBER_VIP.value) {
            setBackgroundResource(R.drawable.bg_user_age_vip)
            setPadding(
                DensityUtils.dpToPx(29), 0,
                DensityUtils.dpToPx(4), 0
            )
        } else if (identityType == UserIdentity.MEMBER.value) {
            setBackgroundResource(R.drawable.bg_user_age_member)
            setPadding(
                DensityUtils.dpToPx(29), 0,
                DensityUtils.dpToPx(4), 0
            )
        } else {
            setBackgroundResource(R.drawable.bg_user_age_normal)
            setPadding(
                DensityUtils.dpToPx(4), 0,
                DensityUtils.dpToPx(4), 0
            )
        }
        text = age
    }


    fun fillData(age: String?, identityType: Int?) {
        if (age.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            handleData(age, identityType)
        }
    }
}
