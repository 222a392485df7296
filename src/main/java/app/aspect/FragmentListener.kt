/*
 * Empty base type for the fragment observers held in FragmentAspect.listeners.
 */
package app.aspect

import com.meituan.robust.ChangeQuickRedirect

abstract class FragmentListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
