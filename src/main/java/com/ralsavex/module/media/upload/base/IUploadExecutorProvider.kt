/*
 * Supplies the executor an upload task runs on, and keeps one shared fixed-size pool in the
 * companion object as a default.
 */
package com.ralsavex.module.media.upload.base

import media.upload.base.PriorityThreadFactory
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * <p>
 *     上传执行器提供者接口
 * </p>
 */
interface IUploadExecutorProvider {

    /**
     * The executor an upload task runs on.
     */
    val executor: Executor

    companion object {
        val CPU_COUNT = Runtime.getRuntime().availableProcessors()
        /**
         * One thread more than the processor count; for example, 8 cores give 9 threads.
         */
        val MAX_POOL_SIZE = CPU_COUNT + 1

        /**
         * Built once, on first access, under a lock. Core and maximum sizes are equal and the
         * queue is unbounded, so extra tasks wait in the queue instead of adding threads.
         */
        val defaultExecutor: ThreadPoolExecutor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ThreadPoolExecutor(
                MAX_POOL_SIZE,              // 核心线程数
                MAX_POOL_SIZE,              // 最大线程数
                0L,                         // 空闲线程存活时间
                TimeUnit.MILLISECONDS,      // 存活时间单位
                LinkedBlockingQueue(),      // 工作队列
                PriorityThreadFactory("ZZMediaUpload-", Thread.NORM_PRIORITY) // 线程工厂
            )
        }
    }
}
