/*
 * Exposes a process-wide AtomicBoolean that starts false. isEnabled reads it, and callers change
 * it through the public flag field.
 */
package app.privacy.state

import com.meituan.robust.ChangeQuickRedirect
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 线程安全的全局状态开关。
 */
object PrivacyFlag {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmField
    val flag = AtomicBoolean(false)

    /** 读取状态。默认 false。 */
    @JvmStatic
    fun isEnabled(): Boolean = flag.get()
}
