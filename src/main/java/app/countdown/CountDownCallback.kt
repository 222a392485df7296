/*
 * Countdown lifecycle hooks, each empty by default, so subclasses override only the events they
 * need.
 */
package app.countdown

abstract class CountDownCallback {
    open fun onStart(info: CountDownTimerInfo) {
    }

    open fun onFinish(info: CountDownTimerInfo) {
    }

    open fun onTick(info: CountDownTimerInfo) {
    }

    open fun onCancel(info: CountDownTimerInfo) {
    }
}
