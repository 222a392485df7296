package app.callback

/**
 * 值回调接口
 * @param <T> 数据类型
 */
interface ValueCallback2<T> {
    /**
     * 接受数据回调
     * @param t 数据值
     */
    fun accept(t: T?)
}
