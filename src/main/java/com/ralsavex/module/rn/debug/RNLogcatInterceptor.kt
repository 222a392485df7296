/*
 * Runs the device's logcat as a child process filtered to the ReactNativeJS tag and parses each
 * threadtime line into an RNLogEntry. Each entry is added to a history capped at 2000 entries and
 * then passed to the listeners registered under its exact tag. The isRunning flag allows only one
 * reading coroutine at a time: starting sets it and launches the reader, stopping clears it and
 * cancels the job, and the reader clears it when logcat's output ends. The object registers with
 * the process lifecycle when it is built. After one manual start, start and resume events restart
 * reading, pause stops it, and destroy also cancels the coroutine scope.
 */
package com.ralsavex.module.rn.debug

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class RNLogcatInterceptor : DefaultLifecycleObserver {
    
    companion object {
        private const val TAG = "RNLogcatInterceptor"
        
        // RN Turbo相关的logcat标签
        private val RN_TURBO_TAGS = listOf(
            "ReactNativeJS"
        )
    }
    
    // 协程作用域
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    
    // 控制标志
    val isRunning = AtomicBoolean(false)
    
    // 拦截任务
    private var interceptJob: Job? = null
    
    // 日志监听器
    private val logListeners = ConcurrentHashMap<String, MutableList<(RNLogEntry) -> Unit>>()
    
    // 日志缓存
    private val logHistory = Collections.synchronizedList(mutableListOf<RNLogEntry>())
    /**
     * Applied in processLogEntry, which drops the oldest entry once an add pushes the size past
     * this value.
     */
    private val maxHistorySize = 2000 // 最大保存日志条数
    
    // 记录是否曾经启动过，用于区分初始状态和onStart状态
    private var hasStarted = false
    
    // 日志条目数据类
    data class RNLogEntry(
        val timestamp: String,
        val level: LogLevel,
        val tag: String,
        val pid: Int,
        val tid: Int,
        val message: String,
        val rawLog: String
    )
    
    // 日志级别枚举
    enum class LogLevel {
        /**
         * Declaration order matters, because getLogHistory compares ordinals to mean "this level
         * or more severe".
         */
        VERBOSE,
        DEBUG,
        INFO,
        WARN,
        ERROR,
        FATAL
    }
    
    /**
     * Registration happens as soon as the object is constructed. Callbacks do nothing until
     * startIntercepting has set hasStarted.
     */
    init {
        // 注册到ProcessLifecycleOwner
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }
    
    /**
     * 开始拦截logcat日志
     */
    fun startIntercepting() {
        // 标记已手动启动
        hasStarted = true
        startInterceptingInternal()
    }
    
    /**
     * 内部启动方法
     */
    private fun startInterceptingInternal() {
        // compareAndSet lets only one caller launch a reader. A second call while one is running
        // changes nothing.
        if (isRunning.compareAndSet(false, true)) {
            
            interceptJob = scope.launch {
                try {
                    startLogcatProcess()
                    // Clearing the flag after logcat's output ends lets a later start launch a
                    // fresh reader.
                    isRunning.set(false)
                } catch (e: Exception) {
                    // Cancellation is rethrown so the coroutine ends as cancelled.
                    // stopIntercepting has already cleared the flag in that case.
                    if (e is CancellationException) throw e
                    e.message
                    isRunning.set(false)
                }
            }
        }
    }
    
    /**
     * 停止拦截logcat日志
     */
    fun stopIntercepting() {
        // Only the call that flips the flag from true to false cancels the job. A job whose reader
        // already cleared the flag is left untouched.
        if (isRunning.compareAndSet(true, false)) {
            
            interceptJob?.cancel()
            interceptJob = null
        }
    }
    
    /**
     * 启动logcat进程并处理输出
     */
    private suspend fun startLogcatProcess() = withContext(Dispatchers.IO) {
        val command = buildLogcatCommand()
        
        
        // Because stderr is merged into stdout, logcat's error text reaches the parser and is
        // dropped when it does not match the pattern.
        val process = ProcessBuilder()
            .command(*command)
            .redirectErrorStream(true)
            .start()
        
        try {
            val reader = BufferedReader(InputStreamReader(process.inputStream, "UTF-8"))
            
            reader.use {
                var line: String?
                while (isRunning.get() && isActive) {
                    line = reader.readLine()
         
                    if (line == null) break
                    
                    
                    // 解析日志行
                    val logEntry = parseLogLine(line)
                    if (logEntry != null) {
                        processLogEntry(logEntry)
                    }
                }
            }
            
        } finally {
            // Destroying the child process on every exit path, including cancellation and
            // exceptions, keeps logcat from outliving the reader.
            process.destroy()
        }
    }
    
    /**
     * 构建logcat命令
     */
    private fun buildLogcatCommand(): Array<String> {
        // 构建标签过滤器 - 监听RN Turbo相关标签
        val tagFilters = RN_TURBO_TAGS.joinToString(" ") { tag ->
            "$tag:V"
        }
        
        // 完整的logcat命令 - 使用threadtime格式获取更多信息
        return arrayOf(
            "logcat",
            "-v", "threadtime",
            "-T", "1", // 只从最新的一条开始
            "$tagFilters *:S" // 其他所有标签设为静默
        )
    }
    
    /**
     * 解析logcat输出行
     */
    private fun parseLogLine(line: String): RNLogEntry? {
        // Any exception thrown while parsing turns into null, so a malformed line is skipped and
        // does not end the reader.
        try {
            // threadtime格式: MM-DD HH:mm:ss.SSS PID TID Level Tag: Message
            return parseThreadTimeFormat(line)
        } catch (e: Exception) {
            return null
        }
    }
    
    /**
     * 解析threadtime格式的日志
     * 格式示例: 09-01 14:23:45.123  1234  5678 D ReactNativeJS: Hello World
     */
    private fun parseThreadTimeFormat(line: String): RNLogEntry? {
        // For "09-01 14:23:45.123  1234  5678 D ReactNativeJS: Hello World" the groups are the
        // timestamp, 1234, 5678, D, "ReactNativeJS " and "Hello World". The tag stops at the first
        // colon, and any later colons stay in the message.
        val threadTimePattern = Regex("""(\d{2}-\d{2}\s+\d{2}:\d{2}:\d{2}\.\d{3})\s+(\d+)\s+(\d+)\s+([VDIWEF])\s+([^:]+)\s*:\s*(.*)""")
        val match = threadTimePattern.find(line) ?: return null
        
        val (timestamp, pidStr, tidStr, levelStr, tag, message) = match.destructured
        
        return RNLogEntry(
            timestamp = timestamp,
            level = parseLogLevel(levelStr),
            tag = tag.trim(),
            pid = pidStr.toIntOrNull() ?: 0,
            tid = tidStr.toIntOrNull() ?: 0,
            message = message,
            rawLog = line
        )
    }
    
    /**
     * 解析标准时间格式的日志
     * 格式示例: 09-01 14:23:45.123 D/ReactNativeJS( 1234): Hello World
     */
    private fun parseTimeFormat(line: String): RNLogEntry? {
        val timePattern = Regex("""(\d{2}-\d{2}\s+\d{2}:\d{2}:\d{2}\.\d{3})\s+([VDIWEF])/([^(]+)\(\s*(\d+)\):\s*(.*)""")
        val match = timePattern.find(line) ?: return null
        
        val (timestamp, levelStr, tag, pidStr, message) = match.destructured
        
        return RNLogEntry(
            timestamp = timestamp,
            level = parseLogLevel(levelStr),
            tag = tag.trim(),
            pid = pidStr.toIntOrNull() ?: 0,
            tid = 0,
            message = message,
            rawLog = line
        )
    }
    
    /**
     * 解析日志级别字符
     */
    private fun parseLogLevel(levelStr: String): LogLevel {
        // The regexes only admit VDIWEF, so the DEBUG fallback covers only other callers.
        return when (levelStr.uppercase()) {
            "V" -> LogLevel.VERBOSE
            "D" -> LogLevel.DEBUG
            "I" -> LogLevel.INFO
            "W" -> LogLevel.WARN
            "E" -> LogLevel.ERROR
            "F" -> LogLevel.FATAL
            else -> LogLevel.DEBUG
        }
    }
    
    /**
     * 处理解析后的日志条目
     */
    private fun processLogEntry(logEntry: RNLogEntry) {
        // 添加到历史记录
        synchronized(logHistory) {
            logHistory.add(logEntry)
            // 限制历史记录大小
            if (logHistory.size > maxHistorySize) {
                // One add per call means a single removal keeps the size at 2000. The 2001st entry
                // evicts the first one stored.
                logHistory.removeAt(0)
            }
        }
        
        // 通知监听器
        notifyListeners(logEntry)
    }
    
    /**
     * 通知日志监听器
     */
    private fun notifyListeners(logEntry: RNLogEntry) {
        // Listeners run on the IO reader thread while this lock is held, so a slow listener holds
        // up both reading and registration.
        synchronized(logListeners) {
            // Lookup is by exact tag. A listener added for "reactnativejs" never fires for
            // "ReactNativeJS".
            logListeners[logEntry.tag]?.forEach { listener ->
                try {
                    // An exception from one listener is caught so the remaining listeners for that
                    // tag still run.
                    listener(logEntry)
                } catch (e: Exception) {
                    e.message
                }
            }
        }
    }
    
    /**
     * 获取或创建指定标签的监听器列表
     */
    private fun getOrCreateListeners(tag: String): MutableList<(RNLogEntry) -> Unit> {
        synchronized(logListeners) {
            return logListeners.getOrPut(tag) { mutableListOf() }
        }
    }
    
    /**
     * 添加日志监听器
     */
    fun addLogListener(tag: String, listener: (RNLogEntry) -> Unit) {
        synchronized(logListeners) {
            // The same listener added twice is stored twice and called twice for each entry.
            logListeners.getOrPut(tag) { mutableListOf() }.add(listener)
        }
    }
    
    /**
     * 移除日志监听器
     */
    fun removeLogListener(tag: String, listener: (RNLogEntry) -> Unit) {
        synchronized(logListeners) {
            // Removal matches by equality and takes one occurrence. The caller must pass the same
            // lambda instance it added.
            logListeners[tag]?.remove(listener)
        }
    }
    
    /**
     * 获取日志历史记录
     */
    fun getLogHistory(
        filterTag: String? = null,
        filterLevel: LogLevel? = null
    ): List<RNLogEntry> {
        synchronized(logHistory) {
            // Returns a new list, so callers can iterate it while logging goes on. The tag filter
            // is a case-insensitive substring match. A WARN filter keeps WARN, ERROR and FATAL.
            return logHistory.filter { entry ->
                val tagMatch = filterTag?.let { 
                    entry.tag.contains(it, ignoreCase = true) 
                } ?: true
                
                val levelMatch = filterLevel?.let { level ->
                    entry.level.ordinal >= level.ordinal
                } ?: true
                
                tagMatch && levelMatch
            }
        }
    }
    
  
    /**
     * 清空日志历史
     */
    fun clearHistory() {
        synchronized(logHistory) {
            logHistory.clear()
        }
    }
    
    // Lifecycle回调
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // 只有在手动启动过的情况下，才在应用启动时重新启动服务
        if (hasStarted) {
            // Restarting only after a manual start keeps the interceptor idle until
            // startIntercepting is first called.
            startInterceptingInternal()
        }
    }
    
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // When onStart and onResume both fire, compareAndSet turns the second restart into a
        // no-op.
        if (hasStarted) {
            startInterceptingInternal()
        }
    }
    
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // hasStarted stays true here, so the next start or resume event relaunches the reader.
        stopIntercepting()
    }
    
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        stopIntercepting()
        // Cancelling the scope ends any coroutine still running in it.
        scope.cancel()
    }
}
