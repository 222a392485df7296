/*
 * Wraps a Kotlin predicate as an RxJava Func1, passing each argument straight to it.
 */
package app.webview.bridge

import rx.functions.Func1

/**
 * 把Kotlin的 Function1<Any?, Boolean> 接口转换成Java Func1接口
 *
 */
class BooleanFunc1Adapter(val function: (Any?) -> Boolean) : Func1<Any?, Boolean> {
    override fun call(any: Any?): Boolean {
        return function.invoke(any)
    }
}
