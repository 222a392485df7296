package app.report

/**
 * Receives an error message to report.
 */
interface ErrorReporter {
    fun report(message: String)
}
