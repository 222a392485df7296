/*
 * A singleton function object that builds a new AreaCityAdapter each time it is invoked.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel.area

import com.ralsavex.zennolio.common.uilib.filter.panel.area.adapter.AreaCityAdapter

object CityAdapterFactory : () -> AreaCityAdapter {
    override fun invoke(): AreaCityAdapter {
        return AreaCityAdapter()
    }
}
