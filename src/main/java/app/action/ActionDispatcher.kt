package app.action

/** Action 分发入口。 */
fun interface ActionDispatcher {
    /**
     * Implementations receive every Action passed in; no return value reports whether it was
     * handled.
     */
    fun dispatch(action: Action)
}
