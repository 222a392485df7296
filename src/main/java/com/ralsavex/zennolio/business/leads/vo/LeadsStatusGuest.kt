package com.ralsavex.zennolio.business.leads.vo

import androidx.annotation.DrawableRes
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.base.config.LeadsPageType

/**
 * 线索状态（访客视角）: how a lead shows to someone who did not publish it, e.g. a lead row in the
 * composite search results. value is the lead's orderStatus, in the same codes as the leads pool's
 * cluePageState (LeadsPageType: 1 pending, 2 grabbed, 3 finished). A pending lead is still open
 * (its countdown runs, no mark); a grabbed or finished one is over and carries its corner mark.
 */
enum class LeadsStatusGuest(val value: String?, val isFinished: Boolean, @DrawableRes val iconResId: Int?) {
    /** 待抢: still open to grab. */
    PENDING(LeadsPageType.PENDING.state, false, null),
    /** 已抢: taken by a dealer. */
    GRABBED(LeadsPageType.GRABBED.state, true, R.drawable.icon_leads_status_grabbed),
    /** 已结束: closed. */
    FINISHED(LeadsPageType.FINISHED.state, true, R.drawable.icon_leads_status_finished),
    /** No or an unknown status: shown like an open lead, without a mark. */
    NONE(null, false, null),
    ;

    companion object {
        fun fromValue(value: String?): LeadsStatusGuest = entries.firstOrNull { it.value != null && it.value == value } ?: NONE

        fun from(vo: LeadsVo?): LeadsStatusGuest = fromValue(vo?.orderStatus)
    }
}
