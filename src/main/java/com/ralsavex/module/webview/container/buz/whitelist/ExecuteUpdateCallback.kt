package com.ralsavex.module.webview.container.buz.whitelist

import app.log.Logger2

/**
 * Logs how a white-list update that nobody waits on ended, so a throttled, failed or successful
 * refresh still shows up in the log.
 */
class ExecuteUpdateCallback : WhiteListManager.UpdateCallback {
    override fun onThrottled() {
        Logger2.log("WebWhiteList update throttled")
    }

    override fun onError() {
        Logger2.log("WebWhiteList update error")
    }

    override fun onFailed() {
        Logger2.log("WebWhiteList update failed")
    }

    override fun onSuccess() {
        Logger2.log("WebWhiteList update success")
    }
}
