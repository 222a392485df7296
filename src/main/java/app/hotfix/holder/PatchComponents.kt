package app.hotfix.holder

internal class PatchComponents(
    val storage: LogSink,
    val json: ErrorListener,
    val fetcher: EventListener
)
