/*
 * Sealed event root that EventExtra extends, plus a redirect slot.
 */
package app.list.event.base

import com.meituan.robust.ChangeQuickRedirect

/**
 * 事件基类
 */
sealed class EventBase {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
