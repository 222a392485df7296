/*
 * Fetches deferred install data from the OpenInstall SDK and passes the result through an
 * InstallDataListener to the given callback; LoginBoot registers it with RequestEngineHolder.
 */
package com.ralsavex.zennolio.module.login

import com.fm.openinstall.OpenInstall
import lib.shared.app.login.setup.InstallDataListener
import lib.shared.jump.core.request.DeferredInfoFetcher
import lib.shared.jump.core.request.IInstallCallback

class OpenInstallFetcher : DeferredInfoFetcher {
    override fun fetchInstall(callback: IInstallCallback) {
        val params: MutableMap<String, Any> = mutableMapOf()
        OpenInstall.getInstall(
            InstallDataListener(
                params,
                callback
            )
        )
    }
}
