/*
 * Holds the library-presence flag and a once-only initialization guard.
 */
package app.res.dimen

import app.smallestwidth.screen.LibraryChecker
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 状态与常量
 * 初始化支持
 */
object SmallestWidthState {
    /**
     * Evaluated once, when this object is first accessed.
     */
    val hasLibrary: Boolean = LibraryChecker.hasSmallestWidthDimens()

    var initialized = AtomicBoolean(false)
}
