/*
 * Holds one static, Java-visible patch redirect field that starts out null.
 */
package app.net.patch

import com.meituan.robust.ChangeQuickRedirect

/**
 * 热修复补丁入口
 */
class PatchRedirect {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
