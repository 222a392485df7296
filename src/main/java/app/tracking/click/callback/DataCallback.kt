package app.tracking.click.callback

/**
 * 数据回调接口
 */
interface DataCallback<T> {

    /**
     * 数据
     */
    fun onData(data: T)

    /**
     * 失败
     */
    fun onFailure()
}
