package app.hotfix.report

import app.log.Logger2

object HotfixLog {
    // The throwable is accepted but not written to the log
    fun error(message: String?, th: Throwable? = null) {
        // Error entries use level 30 and info entries level 20, both with the same prefix.
        Logger2.log(30, withPrefix(message))
    }

    private fun withPrefix(message: String?): String {
        return "Robust Hotfix -> $message"
    }

    fun log(message: String?) {
        Logger2.log(20, withPrefix(message))
    }

    fun info(message: String?) {
        Logger2.log(20, withPrefix(message))
    }
}
