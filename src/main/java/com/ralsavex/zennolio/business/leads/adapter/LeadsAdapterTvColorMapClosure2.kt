/*
 * Each call returns a new, empty mutable map from Int to Int.
 */
package com.ralsavex.zennolio.business.leads.adapter

/**
 * 文本控件颜色映射
 */
object LeadsAdapterTvColorMapClosure2: () -> MutableMap<Int, Int> {
    override fun invoke(): MutableMap<Int, Int> {
        return mutableMapOf()
    }
}
