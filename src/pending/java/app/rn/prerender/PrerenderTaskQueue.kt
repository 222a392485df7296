package app.rn.prerender

import k.b.a.f.a_2
import kotlinx.coroutines.CoroutineScope as d0
import kotlinx.coroutines.Dispatchers as o0
import java.util.concurrent.ConcurrentHashMap

class PrerenderTaskQueue {

    val scope: d0 = a_2.c(o0.b_3.plus(a_2.i(null, 1)))
    val cache = ConcurrentHashMap<String, StubHolder>()
    val queue = mutableListOf<StubHolder>()
    /**
     * Fixed limit of 100 entries for the queue.
     */
    val maxSize = 100

    private fun handleRequest(reactNativePage: String) {

    }
}
