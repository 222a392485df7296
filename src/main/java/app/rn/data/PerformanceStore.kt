/*
 * Collects React Native performance figures per container in a concurrent map keyed by container
 * id. Each setter returns at once unless RNContainerManager.developerSupport is on. Otherwise it
 * fetches or creates that container's PerformanceMetrics and overwrites one field.
 * getCurrentPerformanceData only reads, so it returns null for a container with nothing recorded,
 * while getMetrics creates an empty entry on first use. The format helpers on the metrics turn raw
 * byte and millisecond values into display text.
 */
package app.rn.data

import com.ralsavex.module.rn.RNContainerManager
import java.io.File
import java.util.concurrent.ConcurrentHashMap

object PerformanceStore {
    /**
     * The concurrent map lets setters on different threads write without extra locking, and
     * getOrPut keeps a single entry per container id.
     */
    private val performanceDataMap = ConcurrentHashMap<String, PerformanceMetrics>()

    fun getMetrics(containerId: String): PerformanceMetrics {
        return performanceDataMap.getOrPut(containerId) {
            PerformanceMetrics(containerId = containerId)
        }
    }


    /**
     * 当前容器已记录的性能数据；未记录过时为 null
     */
    fun getCurrentPerformanceData(containerId: String): PerformanceMetrics? {
        return performanceDataMap[containerId]
    }

    /**
     * 设置公共 Bundle 大小（单位：字节）
     */
    fun setCommonBundleSize(containerId: String, bundleFile: File?) {
        if (!RNContainerManager.developerSupport) return
        // A null or nonexistent file leaves any stored size unchanged rather than clearing it.
        bundleFile?.takeIf { it.exists() }?.let {
            val size = it.length()
            getMetrics(containerId).commonBundleSize = size
        }
    }

    /**
     * 设置公共 Bundle 加载耗时（单位：毫秒）
     */
    fun setCommonBundleLoadTime(containerId: String,sampleTimeMs: Long?) {
        if (!RNContainerManager.developerSupport) return
        // A null sample clears a previously stored load time.
        getMetrics(containerId).commonBundleLoadTime = sampleTimeMs
    }

    /**
     * 设置业务 Bundle 加载耗时（单位：毫秒）
     */
    fun setBuzBundleLoadTime(containerId: String,sampleTimeMs: Long) {
        if (!RNContainerManager.developerSupport) return
        getMetrics(containerId).buzBundleLoadTime = sampleTimeMs
    }

    /**
     * 设置首屏渲染完成时 FE 耗时（单位：毫秒）
     */
    fun setFeTime(containerId: String, sampleTimeMs: Long) {
        if (!RNContainerManager.developerSupport) return
        getMetrics(containerId).firstScreenRenderFinishedFeTime = sampleTimeMs
    }

    /**
     * 设置组件挂载（componentDidMount）时 FE 耗时（单位：毫秒）
     */
    fun setDuration(containerId: String, sampleTimeMs: Long) {
        if (!RNContainerManager.developerSupport) return
        getMetrics(containerId).componentDisAmountFeTime = sampleTimeMs
    }

    // 性能指标数据类
    data class PerformanceMetrics(
        val containerId: String,
        // 公共Bundle
        var commonBundleSize: Long? = null,       // 公共包大小
        var commonBundleLoadTime: Long? = null,   // 公共包加载时长

        // 业务Bundle
        var buzBundleSize: Long? = null,           // 业务包大小
        var buzBundleLoadTime: Long? = null,       // 业务包加载时长

        // RN驱动FE
        var componentDisAmountFeTime: Long? = null,
        var firstScreenRenderFinishedFeTime: Long? = null          //首屏渲染完成时间到RN

        ) {
            // 格式化工具函数
            fun formatSize(bytes: Long?): String {
                // Example: 1536 bytes gives 1KB by integer division, and 3145728 bytes gives
                // 3.00MB.
                return when {
                    bytes == null -> "未知"
                    bytes < 1024 -> "${bytes}B"
                    bytes < 1024 * 1024 -> "${bytes/1024}KB"
                    else -> "${String.format("%.2f", bytes/(1024.0*1024.0))}MB"
                }
            }

            fun formatDuration(ms: Long?): String {
                return when {
                    ms == null -> "未知"
                    // Example: 999 gives 999ms, and 1500 gives 1.50s.
                    ms < 1000 -> "${ms}ms"
                    else -> "${String.format("%.2f", ms/1000.0)}s"
                }
            }
        }
}
