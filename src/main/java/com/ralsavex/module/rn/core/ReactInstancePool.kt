/*
 * Keeps up to three warmed React instance holders ready for reuse. preloadBatch caps the request
 * at that limit and calls preloadInstance for each, pausing one second between starts.
 * preloadInstance reserves a pending slot, builds a holder on the main thread and starts its
 * context in the background. A one-shot listener then moves the holder into the queue. application
 * must be set before any preload.
 */
package com.ralsavex.module.rn.core

import android.app.Application
import app.rn.support.RnLogger
import com.facebook.react.ReactInstanceEventListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger

class ReactInstancePool {

    private val holderPool: ConcurrentLinkedQueue<ReactInstanceHolder?> =
        ConcurrentLinkedQueue<ReactInstanceHolder?>()

    private val logger = RnLogger("ReactInstancePool")

    /**
     * Limit on ready and still-starting holders counted together.
     */
    private val maxSize = 3

    private val pendingCount = AtomicInteger(0)

    lateinit var application: Application

    suspend fun preloadBatch(count: Int) {
        // For example, preloadBatch(5) starts at most 3 instances.
        val targetCount = count.coerceAtMost(maxSize)
        logger.debug("Starting batch preload: ${targetCount} instances")

        repeat(targetCount) { index ->
            logger.debug("Preloading instance ${index + 1}/$targetCount")
            preloadInstance()

            // No pause follows the last instance, so a batch of 3 waits 2 seconds in total.
            if (index < targetCount - 1) {
                delay(1000) // 1秒间隔
                logger.debug("Delayed before creating next instance")
            }
        }

        logger.debug("Batch preload completed, final pool size: ${holderPool.size}")
    }

    private suspend fun preloadInstance() {
        // Only holders whose React context has finished creating are in the pool, so holders still
        // starting are counted separately toward this limit.
        if (pendingCount.incrementAndGet() + holderPool.size > maxSize) {
            // Undoes the reservation so a skipped call leaves the count unchanged; with 2 pooled
            // and 1 pending, a new call sees 2 + 2 = 4 > 3.
            pendingCount.decrementAndGet()
            logger.debug("Preload skipped, pool is full.")
            return
        }
        try {
            withContext(Dispatchers.Main) {
                val start = System.currentTimeMillis()
                val holder = createHolder()
                // The holder joins the pool once its React context has been created
                lateinit var listener: ReactInstanceEventListener
                listener = ReactInstanceEventListener {
                    // The listener removes itself before offering the holder, so it runs once per
                    // holder.
                    holder.reactInstanceManager.removeReactInstanceEventListener(listener)
                    pendingCount.decrementAndGet()
                    val cost = System.currentTimeMillis() - start
                    this@ReactInstancePool.holderPool.offer(holder)
                    logger.debug("Successfully preloaded instance, Pool size: ${holderPool.size} costTime: $cost  thread: ${Thread.currentThread()}");
                }
                holder.reactInstanceManager.addReactInstanceEventListener(listener)
                holder.reactInstanceManager.createReactContextInBackground()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Releases the slot reserved above so a failed start does not keep lowering the limit.
            pendingCount.decrementAndGet()
            logger.debug("preloadInstance failed: ${e.message}")
        }
    }

    private fun createHolder(): ReactInstanceHolder {
        val holder = ReactInstanceHolder(application)
        logger.debug("created New ReactInstanceHolder");
        return holder
    }
}
