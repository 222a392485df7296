/*
 * Defines a React Native event named onAnimationRepeat for one view on one surface. Its payload is
 * empty unless a Robust patch supplies other data.
 */
package app.rn.pag

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class AnimationRepeatEvent(surfaceId: Int, viewId: Int) :
    Event<AnimationRepeatEvent>(surfaceId, viewId) {
    override fun getEventData(): WritableMap? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            24490,
            arrayOf<Class<*>?>(),
            WritableMap::class.java
        )
        // Without a patch, each call returns a fresh empty map, so no repeat count or progress is
        // sent.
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
        return "onAnimationRepeat"
    }

    /**
     * Because the key is constant, successive repeat events on one view share one coalescing key.
     */
    override fun getCoalescingKey(): Short {
        return 0
    }
}
