/*
 * Contract for handlers that decide whether a back press is intercepted.
 */
package webcontainer.ability

interface BackPressHandler {

    /**
     * 是否需要拦截返回键
     */
    fun shouldIntercept(): Boolean
}
