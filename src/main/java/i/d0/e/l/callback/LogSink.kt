/*
 * Contract for error and warning messages, plus a tag string.
 */
package i.d0.e.l.callback

interface LogSink {
    fun logError(message: String?)

    fun logWarn(message: String?)

    val tag: String
}
