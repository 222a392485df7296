/*
 * Turns a countdown snapshot into the live time text and a placeholder text.
 */
package app.countdown

abstract class CountDownFormatter {
    abstract fun formatTime(info: CountDownTimerInfo): CharSequence

    abstract fun formatPlaceholder(info: CountDownTimerInfo): CharSequence
}
