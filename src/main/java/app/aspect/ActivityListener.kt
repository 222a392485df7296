package app.aspect

import com.meituan.robust.ChangeQuickRedirect

/**
 * Receiver type for the callbacks passed to ActivityAspect.dispatchEvent.
 */
abstract class ActivityListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
