package com.ralsavex.module.core.boot

/**
 * which process should run this task
 */
enum class BootProcess {

    /**
     * main and secondary process
     */
    ALL,

    /**
     * main process
     */
    MAIN,

    /**
     * secondary process
     */
    SECONDARY

}
