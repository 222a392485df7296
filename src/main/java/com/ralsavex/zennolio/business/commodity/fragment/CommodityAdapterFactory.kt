/*
 * Returns a new CommodityAdapter on each call, so it can serve as a no-argument factory function.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import com.ralsavex.zennolio.business.commodity.adapter.CommodityAdapter

object CommodityAdapterFactory : () -> CommodityAdapter {
    override fun invoke(): CommodityAdapter {
        return CommodityAdapter()
    }
}
