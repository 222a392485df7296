/*
 * A LogSink that discards every message; the tag argument is not stored.
 */
package app.zpm.track

class NoOpLogger(tag: String) : LogSink {
    override fun log(msg: String?) {}
}
