/*
 * Listener contract for key-value changes: put, remove and clear.
 */
package app.localstorage

interface StorageCallback {
    fun put(key: String, value: String?)

    fun remove(key: String)

    fun clear()
}
