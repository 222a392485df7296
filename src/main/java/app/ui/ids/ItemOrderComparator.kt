/*
 * Orders ShowItemVo elements by their order value; arguments of any other type fail the cast.
 */
package app.ui.ids

import app.ui.ids.plugin.ShowItemVo

/**
 * ShowItemVo 排序使用的比较类
 *
 */

class ItemOrderComparator<T> : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int {
        return compareValues((o1 as ShowItemVo).order,
                (o2 as ShowItemVo).order)
    }

}
