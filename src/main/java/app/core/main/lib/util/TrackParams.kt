package app.core.main.lib.util

import shared.sdk.hero.module.stat.LegoParamsHelper

/**
 * Common parameters of a tracking event (as [LegoParamsHelper.appendCommonParams]: the member type),
 * added to the caller's map before it reports the event.
 */
object TrackParams {

    @JvmStatic
    fun append(params: MutableMap<String, String>) {
        LegoParamsHelper.appendCommonParams(params)
    }
}
