/*
 * Defines a React Native event named onAnimationEnd for one view on one surface. Its payload is
 * empty unless a Robust patch supplies other data.
 */
package app.rn.pag

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class AnimationEndEvent(surfaceId: Int, viewId: Int) : Event<AnimationEndEvent>(surfaceId,viewId) {
    override fun getEventData(): WritableMap? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            24487,
            arrayOf<Class<*>?>(),
            WritableMap::class.java
        )
        // Without a patch, each call returns a fresh empty map, so the event name and view are the
        // only information sent.
        return if (result.isSupported) {
            result.result as WritableMap?
        } else {
            Arguments.createMap()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getEventName(): String {
        return "onAnimationEnd"
    }

    /**
     * Because the key is constant, every end event on a view carries the same coalescing key.
     */
    override fun getCoalescingKey(): Short {
        return 0
    }
}
