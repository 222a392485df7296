package app.webview.delegate

/**
 * 埋点接口
 */
interface BuryingPointDelegate {

    /**
     * 上报埋点
     */
    fun track(eventId: String, pageId: String, params: Map<String, String?>?)
}
