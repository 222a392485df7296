/*
 * Wraps a Kotlin callback as an RxJava Action1 that forwards each value.
 */
package app.webview.bridge

import rx.functions.Action1

/**
 * Java Action1接口到Kotlin函数类型的适配器
 *
 */
class CallbackAction1(val function: (value: Any?) -> Unit) : Action1<Any?> {
    override fun call(value: Any?) {
        function.invoke(value)
    }
}
