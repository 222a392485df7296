/*
 * Position mapper that ignores its input and returns 0 for every position.
 */
package com.ralsavex.base.adapter.exposure

internal object ZeroPositionMapper : (Int) -> Int {

    override fun invoke(position: Int): Int = 0

}
