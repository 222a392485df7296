/*
 * Generic error-or-success callback whose success value is nullable and typed.
 */
package app.upload.callback

interface TypedResultListener<T> {
    fun onError(code: Int, desc: String?)
    fun onSuccess(value: T?)
}
