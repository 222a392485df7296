/*
 * Update callback that ignores every outcome, for updates nobody waits on.
 */
package com.ralsavex.module.webview.container.buz.whitelist

class NoOpUpdateCallback : WhiteListManager.UpdateCallback {
    override fun onThrottled() {}
    override fun onError(){}
    override fun onFailed(){}
    override fun onSuccess(){}
}
