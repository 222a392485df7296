package app.util2

object StackTraceHelper {
    /**
     * Returns the name of the frame depth levels above the caller, or "UNKNOWN" when the stack is
     * too short.
     */
    fun getCallerMethodName(depth: Int): String {
        // The offset skips the frames of the stack walk itself
        return Thread.currentThread()
            .stackTrace
            ?.getOrNull(depth + 4)
            ?.methodName
            ?: "UNKNOWN"
    }
}
