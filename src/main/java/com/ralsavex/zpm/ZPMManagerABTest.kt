package com.ralsavex.zpm

import app.robust.flag.RedirectHolder

/**
 * Creates the ABTest instance for ZPMManager.
 */
object ZPMManagerABTest: () -> RedirectHolder {
    /**
     * Each call returns a new RedirectHolder; nothing is cached.
     */
    override fun invoke(): RedirectHolder {
        return RedirectHolder()
    }
}
