package webcontainer.ability

/**
 * View 被添加到 Window 上的回调
 */
interface WindowListener {

    /**
     * onAttachedToWindow
     */
    fun onAttachedToWindow()

    /**
     * onDetachedFromWindow
     */
    fun onDetachedFromWindow()
}
