/*
 * Times a prerendered container from a given start time. When the container reaches state 4, it
 * logs the elapsed milliseconds and passes them to RNPrerenderManager's listener, if one is set,
 * along with the container id and callback.
 */
package app.rn.prerender

import app.rn.container.listener.StateListener
import com.ralsavex.module.rn.prerender.RNPrerenderManager

class PrerenderStateListener(
    private val startTimeMillis: Long, private val containerId: String,
    private val callback: RNPrerenderManager.PrerenderContainer
) : StateListener {
    override fun onStateChanged(state: Int) {
        // state 4: the container has completed
        if (state == 4) {
            // For example, a start of 1000 and a current time of 1350 give 350 ms.
            val duration = System.currentTimeMillis() - startTimeMillis
            RNPrerenderManager.logger.debug("prerender container complete: $containerId, duration: ${duration}ms")
            // Every further change to state 4 reports again; all other states are ignored.
            RNPrerenderManager.listener?.onPrerenderFinished(containerId, duration, callback)
        }
    }
}
