package com.ralsavex.zpm.appstart

import app.launch.LaunchState
import app.zpm.track.ZpmEventReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits for the configured delay, then reports the pending launch parameters once on the main thread.
 */
internal suspend fun LaunchState.trace() {
    log("trace before Delay")
    delay(splashDelayMillis)
    log("trace after Delay")
    // Read and clear on Main so they are not interleaved with other main-thread updates.
    withContext(Dispatchers.Main){
        extras?.let{
            log("trace after Delay, before trace")
            // Copies extras so the reported map is unaffected by later changes to it.
            ZpmEventReporter.trackWithParams("AppStart", "Launch", LinkedHashMap(it))
            // Clearing extras makes a later trace report nothing until extras are set again.
            extras = null
            lastLaunchTime = 0
            log("trace after Delay, after trace")
        }
    }
}
