/*
 * Exception for share failures; the cause constructor copies the cause's message.
 */
package com.ralsavex.module.share

/**
 * 分享失败的原因
 */
open class ShareException : Exception {
    constructor(message: String?) : super(message)
    constructor(cause: Throwable) : super(cause.message, cause)
}
