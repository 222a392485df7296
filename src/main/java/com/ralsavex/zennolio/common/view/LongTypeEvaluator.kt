/*
 * Interpolates linearly between two Longs, computing in Float and then truncating the result.
 */
package com.ralsavex.zennolio.common.view

import android.animation.TypeEvaluator

class LongTypeEvaluator : TypeEvaluator<Long> {
    override fun evaluate(fraction: Float, startValue: Long?, endValue: Long?): Long {
        return if (startValue != null && endValue != null) {
            (startValue.let { it.toFloat() } + fraction * (endValue - startValue)).let {
                it.toLong()
            }
        } else {
            0L
        }
    }
}
