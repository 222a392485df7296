/*
 * Contract for delivering T to a ResultCallback under a LifecycleOwner.
 */
package i.d0.i.b.callback

import androidx.lifecycle.LifecycleOwner

public interface LifecycleDataLoader<T> {
    fun observe(owner: LifecycleOwner?, callback: ResultCallback<T>)
}
