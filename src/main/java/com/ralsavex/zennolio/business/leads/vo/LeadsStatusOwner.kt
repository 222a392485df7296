package com.ralsavex.zennolio.business.leads.vo

import androidx.annotation.DrawableRes
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.mine.vo.MineFilterVo

/**
 * 线索状态角标: the status mark of a lead that has no server mark URL (purchase leads in "my clues").
 * value is the lead's orderStatus; a status without an icon of its own shows none.
 */
enum class LeadsStatusOwner(val value: String?, @DrawableRes val iconResId: Int?) {
    /** 待匹配: still waiting for sellers to be selected. */
    SELECTING(MineFilterVo.TYPE_CLUE_WAITING.toString(), R.drawable.icon_leads_status_selecting),
    NONE(null, null),
    ;

    companion object {
        fun fromValue(value: String?): LeadsStatusOwner = entries.firstOrNull { it.value != null && it.value == value } ?: NONE

        fun findByLeadsVo(vo: LeadsVo?): LeadsStatusOwner = fromValue(vo?.orderStatus)
    }
}
