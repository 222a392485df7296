/*
 * A function object mapping each Stage to its toString() text, usable as a joinToString transform.
 */
package com.ralsavex.module.core

import com.ralsavex.module.core.boot.Stage

internal object StageNameMapper : (Stage) -> CharSequence {
    override fun invoke(t: Stage): CharSequence = t.toString()
}
