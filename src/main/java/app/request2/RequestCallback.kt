/*
 * Receives either an HTTP response or an error code with a message.
 */
package app.request2

interface RequestCallback {

    fun onResponse(statusCode: Int, statusMessage: String?, responseHeaders: Map<String, String>?, responseBody: String?)

    fun onError(code: Int, message: String?)
}
