package com.ralsavex.zpm

import com.ralsavex.zpm.zpmshow.ZpmShow

/**
 * Creates the ZpmShow instance for ZPMManager.
 */
object ZPMManagerZpmShow: () -> ZpmShow {
    /**
     * Each call returns a new ZpmShow; nothing is cached.
     */
    override fun invoke(): ZpmShow {
        return ZpmShow()
    }
}
