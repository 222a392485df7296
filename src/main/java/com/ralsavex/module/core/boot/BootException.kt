/*
 * Wraps boot-time failures as an unchecked exception built from a message, a cause, or both.
 */
package com.ralsavex.module.core.boot

/**
 * error occurred when running
 */
class BootException : RuntimeException {

    constructor(message: String) : super(message)

    constructor(throwable: Throwable) : super(throwable)

    constructor(message: String, throwable: Throwable) : super(message, throwable)

}
