/*
 * Maps one chat group row to one of six button states, each carrying its label, text colour,
 * background and the text shown as a toast on click. from() reads the row's groupState and
 * currUidApplyState as strings and tests them in a fixed order, so each pair of states resolves to
 * exactly one state.
 */
package com.ralsavex.zennolio.business.leads.vo

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ralsavex.zennolio.R

/**
 * 线索群列表行的按钮状态，由群状态 groupState（1正常，2满员，3已解散）和当前用户的
 * 申请状态 currUidApplyState（1已加入，2未加入，3申请中，4待支付）决定。
 * APPLY_JOIN、WAITING_REVIEW、WAITING_PAYMENT、ENTER 可点击进入对应页面；FULL、DISBANDED 只提示 toastResId。
 */
enum class LeadsChatGroupAction(
    @StringRes val textResId: Int,
    @ColorRes val textColorResId: Int,
    @DrawableRes val bgResId: Int,
    @StringRes val toastResId: Int
) {
    /**
     * The toast of APPLY_JOIN, WAITING_REVIEW, WAITING_PAYMENT and ENTER reuses the label string;
     * only FULL and DISBANDED point to a separate toast string.
     */
    APPLY_JOIN(
        R.string.leads_chat_group_action_apply_join, R.color.btn_solid_text_normal,
        R.drawable.bg_btn_solid_normal, R.string.leads_chat_group_action_apply_join
    ),
    /**
     * Uses the disabled background and secondary text colour, as FULL and DISBANDED do, while
     * WAITING_PAYMENT keeps the normal background with the main colour.
     */
    WAITING_REVIEW(
        R.string.leads_chat_group_action_waiting_review, R.color.text_level_second,
        R.drawable.bg_btn_solid_disable, R.string.leads_chat_group_action_waiting_review
    ),
    WAITING_PAYMENT(
        R.string.leads_chat_group_action_waiting_payment, R.color.colorMain,
        R.drawable.bg_btn_solid_normal, R.string.leads_chat_group_action_waiting_payment
    ),
    ENTER(
        R.string.leads_chat_group_action_enter, R.color.btn_solid_text_normal,
        R.drawable.bg_btn_solid_normal, R.string.leads_chat_group_action_enter
    ),
    FULL(
        R.string.leads_chat_group_action_full, R.color.text_level_second,
        R.drawable.bg_btn_solid_disable, R.string.leads_chat_group_action_full_toast
    ),
    DISBANDED(
        R.string.leads_chat_group_action_disbanded, R.color.text_level_second,
        R.drawable.bg_btn_solid_disable, R.string.leads_chat_group_action_disbanded_toast
    );

    /**
     * Codes are compared as exact strings, so any other text, such as a padded or numeric-looking
     * variant, falls through to APPLY_JOIN.
     */
    companion object {
        private const val APPLY_STATE_JOINED = "1"
        private const val APPLY_STATE_WAITING_REVIEW = "3"
        private const val APPLY_STATE_WAITING_PAYMENT = "4"
        private const val GROUP_STATE_FULL = "2"
        private const val GROUP_STATE_DISBANDED = "3"

        /**
         * A disbanded group wins over every apply state; a member can still enter a full group,
         * others see it as full. A null item or an unknown state gives APPLY_JOIN.
         */
        @JvmStatic
        fun from(item: LeadsChatGroupVo?): LeadsChatGroupAction {
            // For a null item, item?.groupState is null, so this test and the next two fail and
            // the item ends in the else branch.
            if (item?.groupState == GROUP_STATE_DISBANDED) {
                return DISBANDED
            }
            // Tested before FULL so that a member of a full group can still enter: groupState "2"
            // with apply state "1" gives ENTER, while groupState "2" with apply state "2" gives
            // FULL.
            if (item?.currUidApplyState == APPLY_STATE_JOINED) {
                return ENTER
            }
            if (item?.groupState == GROUP_STATE_FULL) {
                return FULL
            }
            // Reached only when the group is neither disbanded nor full, or the item is null: "3"
            // gives WAITING_REVIEW, "4" gives WAITING_PAYMENT, and "2", null or anything else
            // gives APPLY_JOIN.
            return when (item?.currUidApplyState) {
                APPLY_STATE_WAITING_REVIEW -> WAITING_REVIEW
                APPLY_STATE_WAITING_PAYMENT -> WAITING_PAYMENT
                else -> APPLY_JOIN
            }
        }
    }
}
