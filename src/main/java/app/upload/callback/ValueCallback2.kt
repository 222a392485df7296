/*
 * Callback delivering a nullable Int on success, or an error code and description.
 */
package app.upload.callback

interface ValueCallback2 {
    fun onSuccess(value: Int?)
    fun onError(code: Int, desc: String?)
}
