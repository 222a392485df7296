package app.hotfix.holder

/**
 * Bundles the log sink, error listener and event listener passed around together.
 */
class PatchComponents(
    val storage: LogSink,
    val json: ErrorListener,
    val fetcher: EventListener
)
