package app.aspect

import com.meituan.robust.ChangeQuickRedirect

/**
 * Receiver type for the predicates passed to ActivityAspect.anyMatch.
 */
abstract class ActivityEvent {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
