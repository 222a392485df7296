package app.list.event

import com.meituan.robust.ChangeQuickRedirect

class EventHub {

    /**
     * Receives an event by its string id; null when the sender has no id (exposure tracers).
     */
    interface EventListener {
        fun onEvent(eventId: String?)
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val listeners: MutableList<EventListener> = mutableListOf()
    }
}
