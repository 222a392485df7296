package com.ralsavex.module.core.boot

/**
 * which thread running the task
 */
enum class BootDispatcher {

    /**
     * Thread pool for any computation intensive tasks.
     */
    COMPUTATION,

    /**
     * thread pool for any IO and database thread
     */
    IO,

    /**
     * main thread
     */
    MAIN

}
