/*
 * Wraps a Kotlin function as an RxJava Action1 and passes each call argument through to it
 * unchanged.
 */
package app.boot2

import rx.functions.Action1

public class ActionAdapter(private val action: (Any?) -> Unit) : Action1<Any?> {
    override fun call(`object`: Any?) {
        action(`object`)
    }
}
