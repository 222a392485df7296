package app.webview.delegate

/**
 * ppu
 */
interface PpuDelegate {

    /**
     * 获取ppuid
     */
    fun getPpuId(): String?

    /**
     * 获取ppuToken
     */
    fun getPpuToken(): String?

    /**
     * 用户是否已登录
     */
    fun isLoggedIn(): Boolean

    /**
     * 当前app是否为debug模式
     */
    fun isDebugMode(): Boolean
}
