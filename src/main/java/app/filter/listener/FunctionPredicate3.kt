/*
 * Turns a Kotlin boolean function into a Predicate and routes every test through PatchProxy first.
 * The check uses FilterItemDevicePanel's static changeQuickRedirect, not a field of its own.
 */
package app.filter.listener

import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.zennolio.common.uilib.filter.panel.FilterItemDevicePanel
import java.util.function.Predicate

/**
 * 将函数包装为 Predicate
 */
class FunctionPredicate3(private val function: (Any?) -> Boolean): Predicate<Any?> {
    override fun test(t: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(function, t), null, FilterItemDevicePanel.changeQuickRedirect, true, 12846,
            arrayOf(Function1::class.java, Any::class.java), Boolean::class.javaPrimitiveType
        )
        // The function runs only when the proxy reports the call as unsupported.
        if (result.isSupported) return result.result as Boolean
        return function(t)
    }
}
