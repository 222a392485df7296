/*
 * Reports whether the SmallestWidthDimens class can be loaded by name.
 */
package app.smallestwidth.screen

/**
 * 库检测器
 */
object LibraryChecker {

    /**
     * 是否存在 SmallestWidthDimens 库
     */
    fun hasSmallestWidthDimens(): Boolean = try {
        Class.forName("com.ralsavex.lib.smallestwidthdimens.SmallestWidthDimens")
        true
    } catch (e: Throwable) {
        // Any Throwable counts as absent, not only ClassNotFoundException.
        false
    }
}
