package com.ralsavex.zpm

import app.list.event.EventHub

/**
 * Creates the ExplosureGoods instance for ZPMManager.
 */
object ZPMManagerExplosureGoods: () -> EventHub {
    /**
     * Each call returns a new EventHub; nothing is cached.
     */
    override fun invoke(): EventHub {
        return EventHub()
    }
}
