/*
 * Receives one outcome: an error, a failure code with message, or data.
 */
package i.d0.e.l.callback

interface ResultCallback<in T> {
    fun onError(throwable: Throwable?)

    fun onFail(respCode: Int?, errMsg: String?)

    fun onSuccess(data: T?)
}
