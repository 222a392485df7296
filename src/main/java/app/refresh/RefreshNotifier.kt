/*
 * Broadcasts refresh requests through one LiveData: observers of refreshTriggerRef receive each
 * refresh().
 */
package app.refresh

import androidx.lifecycle.MutableLiveData

object RefreshNotifier {

    private val refreshTrigger = MutableLiveData<Unit>()
    val refreshTriggerRef: MutableLiveData<Unit> = refreshTrigger

    fun refresh() {
        // LiveData requires setting value on the main thread.
        refreshTrigger.value = Unit
    }
}
