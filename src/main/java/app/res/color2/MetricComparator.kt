/*
 * Comparator that sorts debugger plugins by getOrder, lowest order first.
 */
package app.res.color2

import debugger.plugin2.DebuggerPlugin
import kotlin.comparisons.compareValues

/**
 * 按 order 升序排序
 */
internal class MetricComparator<T> : Comparator<DebuggerPlugin> {
    override fun compare(first: DebuggerPlugin, second: DebuggerPlugin): Int {
        // compareValues ranks a null order ahead of any non-null one.
        return compareValues(first.getOrder(), second.getOrder())
    }
}
