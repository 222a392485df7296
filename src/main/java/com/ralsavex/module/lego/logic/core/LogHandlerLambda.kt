/*
 * Each invocation starts a new background thread named after the builder's directory and returns a
 * Handler that posts work onto that thread's looper.
 */
package com.ralsavex.module.lego.logic.core

import android.os.Handler
import android.os.HandlerThread
import lego.logic.LegoClientBuilder

class LogHandlerLambda(private val builder: LegoClientBuilder) : () -> Handler {

    override fun invoke(): Handler {
        val thread = HandlerThread("${builder.dirName}_handler_thread")
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        thread.start()

        return Handler(thread.getLooper())
    }
}
