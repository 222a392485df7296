/*
 * An upload failure with a string code; any message of the cause is appended after a colon, so
 * "failed" with cause "timeout" gives "failed:timeout".
 */
package com.ralsavex.module.media.upload.base

open class UploadException(
    val code: String,
    message: String,
    cause: Throwable? = null
) : Exception(
    message + if (cause?.message != null) ":${cause.message}"
    else ""
    ,
    cause
)
