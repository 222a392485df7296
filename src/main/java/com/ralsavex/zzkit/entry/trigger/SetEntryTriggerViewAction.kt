/*
 * Runs ZZKitEntry.initKit each time it is invoked as a function value.
 */
package com.ralsavex.zzkit.entry.trigger

import app.welsatix.network.ZZKitEntry

object SetEntryTriggerViewAction : () -> Unit {

    override fun invoke() {
        initEntry()
    }

    private fun initEntry() {
        ZZKitEntry.initKit()
    }
}
