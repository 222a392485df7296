/*
 * Returns a new empty list of event trackers on every call.
 */
package com.ralsavex.module.lego.logic.core

import lego.callback.EventTracker

object LogListenersLambda : () -> List<EventTracker> {
    override fun invoke(): List<EventTracker> {
        return ArrayList()
    }
}
