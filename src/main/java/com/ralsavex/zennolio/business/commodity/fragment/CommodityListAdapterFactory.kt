/*
 * Returns a new CommodityListAdapter on every call, for use as a no-argument factory within this
 * module.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import com.ralsavex.zennolio.business.commodity.adapter.CommodityListAdapter

internal object CommodityListAdapterFactory : () -> CommodityListAdapter {
    override fun invoke(): CommodityListAdapter {
        return CommodityListAdapter()
    }
}
