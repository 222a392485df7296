package com.ralsavex.zennolio.business.leads.vo

/**
 * Built once on first access and shared afterwards, so callers all get the same instance.
 */
val ITEM_ATTACH_EMPTY_HAS_RESULT by lazy { create() }

// Empty attach item, all fields left at their defaults except the attach type
private fun create(): com.ralsavex.zennolio.business.leads.vo.LeadsVo {
return LeadsVo(itemType = 1)
    }
