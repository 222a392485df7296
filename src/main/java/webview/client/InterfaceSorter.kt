/*
 * Sorts a mutable list of abilities in place by where each one's runtime class sits in a given
 * class list, and leaves the list alone when either list is null or empty.
 */
package webview.client

import jsbridge.ability.AbsAbility

object InterfaceSorter {

    fun sortByClassOrder(
        interfaceList: MutableList<AbsAbility>,
        classList: List<Class<*>>?
    ) {
        if (classList.isNullOrEmpty()) return

        if (interfaceList.isEmpty()) return

        if (interfaceList.size > 1) {
            // Example: with classList [A, B] and items of classes A, C, B, the result is B, A, C;
            // the sort is stable, so items with equal index keep their relative order.
            interfaceList.sortWith(ClassOrderComparator<AbsAbility>(classList))
        }
    }

    // Sorts by descending index in classOrder; classes missing from it (-1) end up last.
    private class ClassOrderComparator<T>(private val classOrder: List<Class<*>>) :
        Comparator<AbsAbility> {
        override fun compare(o1: AbsAbility, o2: AbsAbility): Int {
            return compareValues(classOrder.indexOf(o2.javaClass), classOrder.indexOf(o1.javaClass))
        }
    }
}
