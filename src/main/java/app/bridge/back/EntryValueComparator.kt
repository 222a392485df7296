/*
 * Sorts map entries ascending by Int value; compareValues puts null values first, and non-entry
 * arguments throw ClassCastException.
 */
package app.bridge.back

/**
 * 自定义比较器：按Map的Value升序排序
 */
class EntryValueComparator<T> : Comparator<Any?> {
    override fun compare(lhs: Any?, rhs: Any?): Int {
        val left = (lhs as MutableMap.MutableEntry<*, Int?>).value
        val right = (rhs as MutableMap.MutableEntry<*, Int?>).value
        return compareValues(left, right)
    }
}
