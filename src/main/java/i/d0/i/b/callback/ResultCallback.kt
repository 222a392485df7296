/*
 * Three outcome hooks: data, a response code with a message, or a throwable.
 */
package i.d0.i.b.callback

/**
 * @param <T> 回调数据泛型
 */
interface ResultCallback<T> {
    fun onSuccess(data: T?)
    fun onFail(respCode: Int?, errMsg: String?)
    fun onError(throwable: Throwable?)
}
