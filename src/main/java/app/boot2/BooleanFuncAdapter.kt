/*
 * Exposes a Kotlin function as an RxJava Func1 and returns its possibly-null Boolean result
 * unchanged.
 */
package app.boot2

import rx.functions.Func1

public class BooleanFuncAdapter(private val function: (Any?) -> Boolean?) : Func1<Any?, Boolean?> {
    override fun call(obj: Any?): Boolean? {
        return function(obj)
    }
}
