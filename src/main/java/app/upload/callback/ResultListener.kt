/*
 * Callback for either an error code with description or an untyped success value.
 */
package app.upload.callback

interface ResultListener {
    fun onError(code: Int, desc: String?)
    fun onSuccess(t: Any?)
}
