/*
 * Adapts a Kotlin function that returns a non-null String to RxJava's Func1 with a nullable String
 * result type.
 */
package app.boot2

import rx.functions.Func1

public class StringFuncAdapter(private val function: (Any?) -> String) : Func1<Any?, String?> {
    override fun call(obj: Any?): String? {
        return function(obj)
    }
}
