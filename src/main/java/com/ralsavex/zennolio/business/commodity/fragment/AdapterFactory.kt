/*
 * Supplies a freshly constructed CommodityAdapter each time it is invoked, wherever an
 * adapter-producing function is expected.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import com.ralsavex.zennolio.business.commodity.adapter.CommodityAdapter

object AdapterFactory : () -> CommodityAdapter {
    override operator fun invoke(): CommodityAdapter {
        return CommodityAdapter()
    }
}
