package webcontainer.ability

/**
 * 返回按键事件拦截。
 */
interface BackInterceptor {
    /**
     * 是否需要拦截返回键
     */
    fun onBackMayBeIntercept(): Boolean
}
