/*
 * Adds an onReset hook to FinishableCallback for the same result type.
 */
package zennolio.clue.callback

import app.callback.FinishableCallback

interface ResettableCallback<T> : FinishableCallback<T> {
    fun onReset()
}
