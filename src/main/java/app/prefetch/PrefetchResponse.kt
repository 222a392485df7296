/*
 * Holds a prefetch result's status code, message, headers and body.
 */
package app.prefetch

class PrefetchResponse(val code: Int, val message: String?, val headers: Map<String, String>?, val body: String?)
