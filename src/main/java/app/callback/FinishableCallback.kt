package app.callback

/**
 * 可完成的回调接口
 * @param <T> 数据类型
 */
interface FinishableCallback<T> : ValueCallback2<T> {
    /**
     * 完成回调
     */
    fun onFinish()
}
