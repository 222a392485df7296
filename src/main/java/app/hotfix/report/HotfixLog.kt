package app.hotfix.report

import app.log.Logger2

object HotfixLog {
    // The throwable is accepted but not written to the log
    fun error(str: String?, th: Throwable? = null) {
        // Error entries use level 30 and info entries level 20, both with the same prefix.
        Logger2.log(30, withPrefix(str))
    }

    private fun withPrefix(str: String?): String {
        return "Robust Hotfix -> $str"
    }

    fun log(str: String?) {
        Logger2.log(20, withPrefix(str))
    }

    fun info(str: String?) {
        Logger2.log(20, withPrefix(str))
    }
}
