package app.webview.prerender

/**
 * 预渲染状态变化
 */
interface PrerenderStateListener {

    /**
     * 预渲染开启状态发生变化
     */
    fun onEnableStateChange()

    /**
     * 预渲染配置数据发生变化
     */
    fun onConfigDataChange()

    /**
     * 可用池数据发生变化
     */
    fun onAvailablePoolChange()

    /**
     * 渲染中池数据发生变化
     */
    fun onRenderingPoolChange()

    /**
     * 禁用地址缓存发生变化
     */
    fun onBlacklistChange()

}
