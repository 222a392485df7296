/*
 * Holds a main-thread coroutine scope, a concurrent map and a list of StubHolder entries, and a
 * fixed size limit of 100 for prerender requests.
 */
package app.rn.prerender

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.ConcurrentHashMap

class PrerenderTaskQueue {

    /**
     * The SupervisorJob lets each child coroutine fail on its own without cancelling the rest.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main.plus(SupervisorJob()))
    val cache = ConcurrentHashMap<String, StubHolder>()
    val queue = mutableListOf<StubHolder>()
    val maxSize = 100

    private fun handleRequest(reactNativePage: String) {

    }
}
