package app.webview.bridge.scanner

object QrScanRegistry {
    /**
     * Volatile so a replaced handler is seen by other threads.
     */
    @Volatile
    var handler: QrScanService = QrScanHandler()

    val handlers: MutableMap<String, QrScanService> = LinkedHashMap()

    /**
     * The handler registered for the page url, else the default handler.
     */
    fun getHandler(url: String?): QrScanService = url?.let { handlers[it] } ?: handler
}
