/*
 * Accepts tracking events and drops them; nothing is reported or stored.
 */
package app.webview.bridge

import app.webview.delegate.BuryingPointDelegate

/**
 * 埋点数据上报委托
 *
 */
class PageActionReporter : BuryingPointDelegate {

    override fun track(pageType: String, actionType: String, params: Map<String, String?>?) {
        // 此处不做上报
    }
}
