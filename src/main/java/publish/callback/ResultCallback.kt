/*
 * Single-method callback that hands a Long result to its implementer.
 */
package publish.callback

interface ResultCallback {

    fun onResult(value: Long)
}
