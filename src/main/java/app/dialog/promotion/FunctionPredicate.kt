/*
 * Wraps a Kotlin (T) -> Boolean function as a java.util.function.Predicate.
 */
package app.dialog.promotion

import java.util.function.Predicate

class FunctionPredicate<T>(private val function: (T) -> Boolean) : Predicate<T> {
    override fun test(t: T): Boolean {
        return function(t)
    }
}
