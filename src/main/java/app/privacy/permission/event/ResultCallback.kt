/*
 * Single-method callback; because T is contravariant, a ResultCallback<Any> can serve any result
 * type.
 */
package app.privacy.permission.event

interface ResultCallback<in T> {
    fun onResult(result: T)
}
