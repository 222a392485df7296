/*
 * Holds one mutable process-wide flag, exposed as a static field for Java callers.
 */
package app.boot

object BootFlags {
    @JvmField
    var ready: Boolean = false
}
