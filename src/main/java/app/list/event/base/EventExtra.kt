/*
 * Concrete EventBase subclass whose only member is its own redirect slot.
 */
package app.list.event.base

import com.meituan.robust.ChangeQuickRedirect

/**
 * 其他额外事件
 */
class EventExtra : EventBase() {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
