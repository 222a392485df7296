/*
 * Maps a user's member state to the icons, styles and colours used on the mine page.
 * resolveIdentity and getMemberType turn raw server fields into a member level, or -1 for none.
 * Every other method takes that level and picks a resource id or a colour int. MEMBER_VIP gets its
 * own values, while MEMBER and any other level, including null and -1, share the plain ones in all
 * but getSecondaryTextColor. Colour ints come from hex literals through parseHexColor, and no
 * state is kept, so calls can come in any order.
 */
package app.dialog.promotion

import android.graphics.Color
import androidx.annotation.ColorInt
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.userpermission.config.UserIdentity

object IdentityStyle {

    // An explicit member level wins; otherwise it is derived from the two flags, -1 when none applies
    fun resolveIdentity(memberLevel: Int?, packageMemberEnabled: Int?, businessCardEnabled: Int?): Int {
        // Zero counts as an explicit level, so memberLevel 0 returns 0 whatever the flags are;
        // only null or negative values fall through.
        if (memberLevel != null && memberLevel >= 0) {
            return memberLevel
        }
        if (packageMemberEnabled == null || businessCardEnabled == null) {
            return -1
        }
        // The business card flag must be 1 in both matching cases: (2,1) gives MEMBER_VIP, (1,1)
        // gives MEMBER, and for example (2,0) gives -1.
        return when {
            packageMemberEnabled == 2 && businessCardEnabled == 1 -> UserIdentity.MEMBER_VIP.value
            packageMemberEnabled == 1 && businessCardEnabled == 1 -> UserIdentity.MEMBER.value
            else -> -1
        }
    }

    /**
     * Any value but true, including null, selects the black variant.
     */
    fun getPersonalAuthDrawable(businessCardAuth: Boolean?): Int {
        return if (businessCardAuth == true) {
            R.drawable.ic_personal_auth_normal
        } else {
            R.drawable.ic_personal_auth_normal_black
        }
    }

    /**
     * Null takes the same branch as false, as in getPersonalAuthDrawable.
     */
    fun getCompanyAuthDrawable(enterpriseAuth: Boolean?): Int {
        return if (enterpriseAuth == true) {
            R.drawable.ic_company_auth_normal
        } else {
            R.drawable.ic_company_auth_normal_black
        }
    }

    /**
     * Only MEMBER_VIP ignores businessCardAuth and returns the VIP icon; MEMBER, null and any
     * other level fall back to the auth state.
     */
    fun getPersonalAuthVipIconRes(memberLevel: Int?, businessCardAuth: Boolean?): Int {
        return when (memberLevel) {
            UserIdentity.MEMBER.value -> getPersonalAuthDrawable(businessCardAuth)
            UserIdentity.MEMBER_VIP.value -> R.drawable.ic_personal_auth_vip
            else -> getPersonalAuthDrawable(businessCardAuth)
        }
    }

    /**
     * Same split as the personal variant: only MEMBER_VIP bypasses enterpriseAuth.
     */
    fun getCompanyAuthVipIconRes(memberLevel: Int?, enterpriseAuth: Boolean?): Int {
        return when (memberLevel) {
            UserIdentity.MEMBER.value -> getCompanyAuthDrawable(enterpriseAuth)
            UserIdentity.MEMBER_VIP.value -> R.drawable.ic_company_auth_vip
            else -> getCompanyAuthDrawable(enterpriseAuth)
        }
    }

    fun getOrderBackgroundRes(memberLevel: Int?): Int {
        return when (memberLevel) {
            UserIdentity.MEMBER.value -> R.drawable.bg_mine_order_normal
            UserIdentity.MEMBER_VIP.value -> R.drawable.bg_mine_order
            else -> R.drawable.bg_mine_order_normal
        }
    }

    fun getContentTextStyle(memberLevel: Int?): Int {
        return when (memberLevel) {
            UserIdentity.MEMBER.value -> R.style.zz_mine_content_text
            UserIdentity.MEMBER_VIP.value -> R.style.zz_mine_content_text_vip
            else -> R.style.zz_mine_content_text
        }
    }

    @ColorInt
    fun getBackgroundColor(memberLevel: Int?): Int {
        return when (memberLevel) {
            UserIdentity.MEMBER.value -> parseHexColor("#D8D8D8")
            UserIdentity.MEMBER_VIP.value -> parseHexColor("#F7C392")
            else -> parseHexColor("#D8D8D8")
        }
    }

    @ColorInt
    fun getCardBackgroundColor(memberLevel: Int?): Int {
        return when (memberLevel) {
            UserIdentity.MEMBER.value -> parseHexColor("#ffffff")
            UserIdentity.MEMBER_VIP.value -> parseHexColor("#FFF6E5")
            else -> parseHexColor("#ffffff")
        }
    }

    @ColorInt
    fun getSecondaryTextColor(memberLevel: Int?): Int {
        // Unlike most methods here, MEMBER and unknown levels differ. MEMBER gets an eight-digit
        // literal, which Color.parseColor reads as #AARRGGBB with alpha 0x80, while null or -1
        // gets a separate opaque colour.
        return when (memberLevel) {
            UserIdentity.MEMBER.value -> parseHexColor("#80FFFFFF")
            UserIdentity.MEMBER_VIP.value -> parseHexColor("#7B5141")
            else -> parseHexColor("#D3CCC5")
        }
    }

    /**
     * Delegates to resolvePanelBackgroundColor; the non-null default lets callers omit forceWhite,
     * while the resolver also accepts null and treats it like false.
     */
    fun getPanelBackgroundColor(memberLevel: Int?, forceWhite: Boolean = false): Int {
        return resolvePanelBackgroundColor(memberLevel, forceWhite)
    }

    fun resolvePanelBackgroundColor(memberLevel: Int?, forceWhite: Boolean?): Int {
        return when (memberLevel) {
            // forceWhite only matters for MEMBER_VIP, since every other level already yields
            // #FFFFFF.
            UserIdentity.MEMBER_VIP.value -> if (forceWhite == true) parseHexColor("#FFFFFF") else parseHexColor("#FFF6E5")
            UserIdentity.MEMBER.value -> parseHexColor("#FFFFFF")
            else -> parseHexColor("#FFFFFF")
        }
    }

    fun getPrimaryTextColor(memberLevel: Int?, forceWhite: Boolean? = false): Int {
        return when (memberLevel) {
            // forceWhite changes only the VIP result: MEMBER_VIP with null or false gives #7B5141,
            // with true gives #FFFFFF.
            UserIdentity.MEMBER_VIP.value -> if (forceWhite == true) parseHexColor("#FFFFFF") else parseHexColor("#7B5141")
            UserIdentity.MEMBER.value -> parseHexColor("#FFFFFF")
            else -> parseHexColor("#FFFFFF")
        }
    }

    /**
     * The member type the mine page is styled by: the server's userMemberState when it is sent;
     * otherwise the member level of an active membership (memberStatus 1), else -1 (no identity).
     */
    fun getMemberType(userMemberState: Int?, memberLevel: Int?, memberStatus: Int?): Int {
        // userMemberState is returned as is, even when negative, and overrides both other
        // arguments.
        if (userMemberState != null) {
            return userMemberState
        }
        // For example, memberStatus 0 with memberLevel 2 gives -1, and memberStatus 1 with
        // memberLevel 2 gives 2. Unlike resolveIdentity, a negative memberLevel is not filtered
        // here.
        return if (memberStatus == 1 && memberLevel != null) memberLevel else -1
    }

    /** Nickname and label text on the mine head: same colours as the primary text. */
    @ColorInt
    fun getIdentityTextColor(memberLevel: Int?): Int = getPrimaryTextColor(memberLevel)

    /** The member number badge: a two-stop gradient, gold for VIP, grey otherwise. */
    fun getMemberNoBgColors(memberLevel: Int?): IntArray {
        // Builds a new two-element array on every call, start colour first, so a caller can modify
        // it without affecting later results.
        return when (memberLevel) {
            UserIdentity.MEMBER_VIP.value -> intArrayOf(parseHexColor("#F7C392"), parseHexColor("#FFF6E5"))
            else -> intArrayOf(parseHexColor("#D8D8D8"), parseHexColor("#F6F6F6"))
        }
    }

    @ColorInt
    fun getMemberNoTextColor(memberLevel: Int?): Int {
        // Any level other than MEMBER_VIP, including MEMBER and null, gets the same text colour.
        return when (memberLevel) {
            UserIdentity.MEMBER_VIP.value -> parseHexColor("#7B5141")
            else -> parseHexColor("#111111")
        }
    }

    /** Arrow shown beside the expand label while the head is expanded (it points up to fold). */
    fun getExpandArrowRes(memberLevel: Int?): Int = R.drawable.arrow_expand_up

    /** Arrow shown beside the fold label while the head is folded (it points down to expand). */
    fun getFoldArrowRes(memberLevel: Int?): Int = R.drawable.arrow_expand_down

    /**
     * Follows getSecondaryTextColor, so MEMBER and unknown levels get different colours here too.
     */
    @ColorInt
    fun getExpandTextColor(memberLevel: Int?): Int = getSecondaryTextColor(memberLevel)

    /** Colour resource of the two divider lines beside the expand label. */
    fun getExpandLineRes(memberLevel: Int?): Int {
        // Returns a colour resource id, not a colour int like getBackgroundColor, so it must be
        // resolved through resources before it is drawn.
        return when (memberLevel) {
            UserIdentity.MEMBER_VIP.value -> R.color.RGB_D0AC83
            else -> R.color.RGB_72DEDEDE
        }
    }

    /** Right arrow of the order and business titles: gold for VIP. */
    fun getOrderRightIconRes(memberLevel: Int?): Int {
        return when (memberLevel) {
            UserIdentity.MEMBER_VIP.value -> R.drawable.ic_arrow_right_gold
            else -> R.drawable.ic_arrow_right
        }
    }

    /**
     * Shares the order arrow, so changing getOrderRightIconRes changes both titles.
     */
    fun getBusinessRightIconRes(memberLevel: Int?): Int = getOrderRightIconRes(memberLevel)

    @ColorInt
    fun parseHexColor(colorHex: String): Int {
        // Color.parseColor throws IllegalArgumentException on a malformed string, so every hex
        // literal passed in must be in a form it accepts.
        return Color.parseColor(colorHex)
    }
}
