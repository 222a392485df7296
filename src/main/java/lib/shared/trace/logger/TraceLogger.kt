package lib.shared.trace.logger

import shared.sdk.track.lego.LegoTracker

/**
 * Reports a page's action (zpmclick of page, section and sort) through the built [LegoTracker].
 */
class TraceLogger private constructor() {

    fun report(pageId: String, sectionId: String, sortId: Int, params: MutableMap<String, String>) {
        LegoTracker.trackAction(pageId, sectionId, sortId, params)
    }

    companion object {
        @JvmStatic
        val instance = TraceLogger()
    }
}
