/*
 * Wraps integer bridge result codes, checked only in ReservedCode.
 */
package webcontainer.ability

import com.ralsavex.module.webview.container.WebContainer

/**
 * 错误码
 */
sealed class BridgeCode(val code: Int) {

    /**
     * 禁止使用内部保留区间的错误码
     */
    class ReservedCode(code: Int) : BridgeCode(code) {
        init {
            // The half-open ranges cover [-2000, -1000] and [1000, 2000] inclusive, so -1500 or
            // 2000 throws, but only once WebContainer is initialized; before that any code passes.
            if (code in -2000 until -999 || code in 1000 until 2001) {
                // 错误码落在内部保留区间 [-2000, -1000] 或 [1000, 2000]
                if (WebContainer.isInitialized) {
                    throw IllegalArgumentException("[-2000, -1000] 与 [1000, 2000] 为内部字段禁止使用")
                }
            }
        }
    }

    class CustomCode(code: Int) : BridgeCode(code)

}
