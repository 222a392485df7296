/*
 * Returns a new empty insertion-ordered string map on each call, so no two callers share one.
 */
package com.ralsavex.module.lego.logic.core

object CommonTraceParamsLambda : () -> LinkedHashMap<String, String> {
    override fun invoke(): LinkedHashMap<String, String> {
        return LinkedHashMap()
    }
}
