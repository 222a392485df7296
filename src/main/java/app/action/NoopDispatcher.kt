package app.action

/** 默认空实现。 */
object NoopDispatcher : ActionDispatcher {
    /**
     * Every Action is dropped, so it is a harmless default dispatcher.
     */
    override fun dispatch(action: Action) {
        // 不处理 Action
    }
}
