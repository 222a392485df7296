package com.ralsavex.zpm

import app.launch.LaunchState

/**
 * Creates the AppStart instance for ZPMManager.
 */
object ZPMManagerAppStart: () -> LaunchState {
    /**
     * Each call returns a new LaunchState; nothing is cached.
     */
    override fun invoke(): LaunchState {
        return LaunchState()
    }
}
