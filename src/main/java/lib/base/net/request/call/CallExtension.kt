package lib.base.net.request.call

/**
 * What the server answered besides the data: its response code and message.
 */
class CallExtension(val code: Int, val message: String?)
