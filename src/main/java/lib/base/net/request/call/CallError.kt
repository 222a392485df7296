package lib.base.net.request.call

/**
 * Why a call failed: the server's code and message, or the thrown error (code -1) when no answer
 * came.
 */
class CallError(val code: Int, val message: String?, val throwable: Throwable? = null)
