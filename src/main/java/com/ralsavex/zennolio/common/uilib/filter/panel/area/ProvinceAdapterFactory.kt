/*
 * A singleton function object whose every invocation returns a brand new AreaProvinceAdapter
 * instance.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel.area

import com.ralsavex.zennolio.common.uilib.filter.panel.area.adapter.AreaProvinceAdapter

object ProvinceAdapterFactory : () -> AreaProvinceAdapter {
    override fun invoke(): AreaProvinceAdapter {
        return AreaProvinceAdapter()
    }
}
