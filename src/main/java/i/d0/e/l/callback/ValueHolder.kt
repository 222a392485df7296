/*
 * Stores a value of T; reading it may return null.
 */
package i.d0.e.l.callback

interface ValueHolder<T> {
    fun setValue(value: T)

    fun getValue(): T?
}
