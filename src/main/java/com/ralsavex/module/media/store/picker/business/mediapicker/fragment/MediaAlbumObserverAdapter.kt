/*
 * Wraps a plain function as a LiveData Observer whose equality follows the wrapped function, so
 * two adapters around one lambda match.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.fragment

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * 方法适配器
 *
 */
class MediaAlbumObserverAdapter(private val function: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(o: Any?) {
        function.invoke(o)
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun equals(other: Any?): Boolean {
        // Only an Observer that is also a FunctionAdapter can be equal, and then only when the
        // delegates are equal.
        return if (other is Observer<*> && other is FunctionAdapter) {
            this.functionDelegate == (other as FunctionAdapter).functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Hashing the delegate keeps this consistent with equals.
        return functionDelegate.hashCode()
    }
}
