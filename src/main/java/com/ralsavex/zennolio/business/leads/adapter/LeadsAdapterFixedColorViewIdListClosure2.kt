/*
 * Each call returns a new mutable list of five view ids, so callers can change their copy without
 * affecting later calls.
 */
package com.ralsavex.zennolio.business.leads.adapter

import com.ralsavex.zennolio.R

/**
 * 固定颜色的控件Id列表
 */
object LeadsAdapterFixedColorViewIdListClosure2: () -> MutableList<Int> {
    override fun invoke(): MutableList<Int> {
        return mutableListOf(
              R.id.tv_count_down_time_tips,
              R.id.cdtv_content,
              R.id.tv_content,
              R.id.tv_bargaining_record,
              R.id.tv_content_unread
        )
    }
}
