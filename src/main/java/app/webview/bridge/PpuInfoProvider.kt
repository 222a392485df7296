/*
 * Exposes one fixed PPU string as both token and id, returning null when it is empty, and always
 * reports logged out and non-debug.
 */
package app.webview.bridge

import app.webview.delegate.PpuDelegate

/**
 * 提供PPU信息的委托
 *
 */
class PpuInfoProvider(val PpuInfo: String) : PpuDelegate {
    /**
     * For PPU="abc", substring(4) yields "abc" with the quotes kept; a value without that prefix
     * is returned unchanged.
     */
    override fun getPpuToken(): String? {
        return if (PpuInfo.isNotEmpty()) {
            PpuInfo.fixPPU()
        } else {
            null
        }
    }

    // 以 PPU=" 开头时去掉 PPU= 前缀
    private fun String.fixPPU(): String =
        if (startsWith("PPU=\"")) substring(4)
        else this

    override fun getPpuId(): String? {
        return if (PpuInfo.isNotEmpty()) {
            PpuInfo.fixPPU()
        } else {
            null
        }
    }

    override fun isLoggedIn(): Boolean {
        return false
    }

    override fun isDebugMode(): Boolean {
        return false
    }
}
