/*
 * Returns the span's width passed through DpConverter, read at each invocation.
 */
package com.ralsavex.zennolio.common.view

import app.base.util.DpConverter
import app.countdown.AnimatedImageSpan

class TargetWidthPxProvider(private val span: AnimatedImageSpan) : () -> Int {
    override fun invoke(): Int {
        return DpConverter.convert(span.width)
    }
}
