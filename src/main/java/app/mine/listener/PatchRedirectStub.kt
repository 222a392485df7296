package app.mine.listener

import com.meituan.robust.ChangeQuickRedirect

// Hook that Robust uses to redirect patched methods.
object PatchRedirectStub {
    /**
     * Robust assigns this field when a patch is loaded; null means no patch is active.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
