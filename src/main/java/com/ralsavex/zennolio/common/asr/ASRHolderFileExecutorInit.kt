/*
 * Each call creates a new single-thread executor, which runs submitted tasks one at a time, in
 * order.
 */
package com.ralsavex.zennolio.common.asr

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal object ASRHolderFileExecutorInit : () -> ExecutorService {
    override fun invoke(): ExecutorService {
        return Executors.newSingleThreadExecutor()
    }
}
