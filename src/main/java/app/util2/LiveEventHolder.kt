/*
 * One shared SingleLiveEvent; both properties reference the same instance.
 */
package app.util2

import com.ralsavex.zennolio.business.peers.utils.SingleLiveEvent

internal object LiveEventHolder {
    val liveEvent = SingleLiveEvent<Any>()
    val liveEventAlias = liveEvent
}
