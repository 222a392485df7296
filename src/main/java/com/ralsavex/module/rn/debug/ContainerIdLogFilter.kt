/*
 * Predicate that keeps only log entries whose uniqueId equals the given container id.
 */
package com.ralsavex.module.rn.debug

/**
 * 过滤特定容器ID的日志
 */
class ContainerIdLogFilter(private val containerId: String) : (RNLoggerMonitor.RNLogEntry) -> Boolean {

    override fun invoke(entry: RNLoggerMonitor.RNLogEntry): Boolean = entry.uniqueId == containerId
}
