package app.aspect

import com.meituan.robust.ChangeQuickRedirect

/**
 * Receiver type for the predicates passed to FragmentAspect.anyMatch.
 */
abstract class FragmentEvent {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
