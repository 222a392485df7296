/*
 * Keeps prerender containers keyed by app name in a concurrent map, and takes container requests
 * from a priority queue ordered by request time. A polling coroutine waits for requests on the IO
 * dispatcher and passes each one to the request handler on the Main dispatcher. When the map is at
 * or over its limit, the handler reports the current and maximum counts to listeners and removes
 * one container that is not marked in use. Removals and capacity changes are reported to listeners
 * while the listener set is locked. A second coroutine runs the expiry step every 30 seconds.
 */
package com.ralsavex.module.rn.prerender

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicInteger

/**
 * 多容器管理器
 *
 * 维护多个预渲染容器，达到容量上限时回收未在使用的容器。
 */
class RNMultiContainerManager {

    /**
     * 容器信息
     */
    data class ContainerInfo(
        val appName: String,            // 应用名称
        val container: RNPrerenderManager.PrerenderContainer,       // 预渲染容器实例
        val priority: ContainerPriority, // 容器优先级
        val createTime: Long,           // 创建时间
        var lastAccessTime: Long,       // 最后访问时间
        var accessCount: Int = 0,       // 访问次数
        var isInUse: Boolean = false,   // 是否使用中
        val metadata: Map<String, Any> = emptyMap()
    )

    /**
     * 容器优先级
     */
    enum class ContainerPriority {
        /**
         * HIGH has the lowest ordinal because it is declared first, but the request queue's
         * ordering never reads this value.
         */
        HIGH,
        MEDIUM,
        LOW
    }

    /**
     * 容器请求
     */
    data class ContainerRequest(
        val appName: String,
        val priority: ContainerPriority,
        val requestTime: Long,
        val callback: ((RNPrerenderManager.PrerenderContainer?) -> Unit)?,
        val metadata: Map<String, Any>?
    ) : Comparable<ContainerRequest> {
        
        /**
         * Subtracts the two request times and converts the result to Int. An earlier request gives
         * a negative result and leaves the queue first: for example, 1000 against 1500 gives -500.
         */
        override fun compareTo(other: ContainerRequest): Int {
            // 请求时间早的在前
            return (requestTime - other.requestTime).toInt()
        }
    }

    // 容器存储
    private val activeContainers = ConcurrentHashMap<String, ContainerInfo>()
    
    // 请求队列
    private val requestQueue = PriorityBlockingQueue<ContainerRequest>()
    
    // 配置参数
    private val maxContainers = AtomicInteger(5)

    // 协程作用域
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())


    // 监听器
    private val listeners: MutableSet<ContainerListener> = mutableSetOf()

    /**
     * 容器监听器
     */
    interface ContainerListener {

        /**
         * 容器移除时回调
         */
        fun onContainerRemoved(appName: String, reason: String)
        
        /**
         * 容量变化时回调
         */
        fun onCapacityChanged(current: Int, max: Int)
    }

    /**
     * 处理容器请求
     */
    private suspend fun processRequest(request: ContainerRequest) {
        // 检查容量
        if (activeContainers.size >= maxContainers.get()) {
            // With the default limit of 5 and five stored containers, listeners receive (5, 5)
            // before any removal happens.
            val current = activeContainers.size
            val max = maxContainers.get()
            notifyCapacityChanged(current, max)

            // 释放第一个未在使用的容器
            val toRemove = activeContainers.values.firstOrNull { !it.isInUse } ?: return
            // This line runs only if an idle container exists; if every container is in use, the
            // line above returns. "First" means first in the map's iteration order, which is not
            // insertion order.
            removeContainer(toRemove.appName, "达到资源限制")
        }

        try {
            // 上下文不可用，放弃本次请求
            throw IllegalStateException("Context已被回收")
        } catch (e: Exception) {
            // 忽略异常
        }
    }

    /**
     * 移除容器
     */
    fun removeContainer(appName: String, reason: String) {
        // remove returns null for an unknown name, so listeners hear only about containers that
        // were actually removed. Removing the same name twice notifies them once.
        activeContainers.remove(appName)?.let {
            // 通知监听器
            notifyContainerRemoved(appName, reason)
        }
    }

    /**
     * 通知容器移除
     */
    private fun notifyContainerRemoved(appName: String, reason: String) {
        synchronized(listeners) {
            listeners.forEach { listener ->
                try {
                    // An exception thrown by one listener is swallowed, so the listeners after it
                    // are still called.
                    listener.onContainerRemoved(appName, reason)
                } catch (e: Exception) {
                    // 忽略监听器异常
                }
            }
        }
    }

    /**
     * 通知容量变化
     */
    private fun notifyCapacityChanged(current: Int, max: Int) {
        synchronized(listeners) {
            listeners.forEach { listener ->
                try {
                    listener.onCapacityChanged(current, max)
                } catch (e: Exception) {
                    // 忽略监听器异常
                }
            }
        }
    }

    /**
     * 启动清理任务
     */
    private fun startCleanupTask() {
        scope.launch {
            // 定期清理
            while (isActive) {
                // When the scope is cancelled, delay throws CancellationException, which is an
                // Exception and is caught here. The isActive check then ends the loop.
                try {
                    delay(30000) // 每30秒清理一次
                    cleanupExpired()
                } catch (e: Exception) {
                    // 忽略异常
                }
            }
        }
    }

    /**
     * 启动请求处理任务
     */
    private fun startProcessingQueue() {
        scope.launch {
            while (isActive) {
                try {
                    // Checks the queue every 100 ms until it holds an item or the coroutine is
                    // cancelled. poll can still return null if cancellation ended the wait while
                    // the queue was empty.
                    val request = withContext(Dispatchers.IO) {
                        while (requestQueue.isEmpty() && isActive) {
                            delay(100) // 等待新请求
                        }
                        requestQueue.poll()
                    }
                    if (request != null) {
                        // Runs back on the scope's Main dispatcher after withContext returns.
                        processRequest(request)
                    }
                } catch (e: Exception) {
                    // 忽略异常
                }
            }
        }
    }

    /**
     * 清理过期数据
     */
    private fun cleanupExpired() {
        // Reads the clock but keeps no result, so the periodic task does not change any container
        // state.
        System.currentTimeMillis()
    }
}
