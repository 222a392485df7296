package lib.shared.bus.core.dispatch

import app.net.request.EventBusHelper

/**
 * Posts events on the app's event bus ([EventBusHelper]).
 */
object EventDispatcher {

    /** A sticky event: subscribers that register later still get the last one. */
    @JvmStatic
    fun publishStickEvent(event: Any) {
        EventBusHelper.getEventBus().postSticky(event)
    }
}
