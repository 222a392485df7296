package app.boot3

import app.boot.log.BootLogger
import app.boot.task.TaskWrapper
import com.ralsavex.module.core.boot.BootDispatcher
import com.ralsavex.module.core.boot.BootException
import com.ralsavex.module.core.boot.Stage
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

internal object BootManager {

    lateinit var moduleConfig: ModuleConfig

    @JvmStatic
    val application get() = moduleConfig.application

    @JvmStatic
    val isDebug get() = moduleConfig.debug

    var started = false

    val stages = mutableSetOf<Stage>()

    val tasksByType = mutableMapOf<Class<*>, TaskWrapper>()

    val replacements = mutableMapOf<Class<*>, Class<*>>()

    val tasks = mutableSetOf<TaskWrapper>()

    /**
     * A task is returned only when it is unfinished and every dependency has finished; with no
     * dependencies it is ready at once.
     */
    fun getExecutableTasks(): List<TaskWrapper> {
        val ret = mutableListOf<TaskWrapper>()

        tasksByType.values.forEach { task ->
            if (task.finished) {
                return@forEach
            }

            if (task.dependencies.isNotEmpty()) {
                if (task.dependencies.any { dependency -> !dependency.finished }) {
                    return@forEach
                }
            }
            ret += task
        }

        if (isDebug) {
            BootLogger.debug("find executable tasks: ${ret.map { it.bootName }}")
        }
        return ret
    }

    // markers: -1 not yet visited, 0 being visited, 1 done
    fun visit(task: TaskWrapper, markers: MutableMap<TaskWrapper, Int>) {
        markers[task] = 0
        task.dependents.forEach { dependent ->
            val visited = markers[dependent]
            // A missing marker is null, not -1, so a node never entered into the map is treated as
            // already handled and skipped.
            if (visited != -1) {
                // Reaching a node that is still on the current path means the dependents form a
                // cycle.
                if (visited == 0) {
                    throw BootException("组件存在环形依赖，请检查组内任务依赖关系！当前遍历节点：${dependent.taskName}")
                }
                return@forEach
            }

            visit(dependent, markers)
        }
        // Marked done only after all dependents are explored, so later visits skip it.
        markers[task] = 1
    }

    private val ioExecutor: ExecutorService by lazy { Executors.newCachedThreadPool() }

    private val computationExecutor: ExecutorService by lazy {
        Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors().coerceAtLeast(2))
    }

    /**
     * Runs the tasks of tasksByType in rounds: each round takes every task whose dependencies have
     * finished, runs the MAIN-dispatcher ones on the calling thread and the IO / COMPUTATION ones on
     * their pools, and waits for the round before the next. A failed task still counts as finished,
     * so its dependents run too. Every task run is kept in [tasks].
     */
    fun executeBootTask() {
        while (true) {
            val ready = getExecutableTasks()
            if (ready.isEmpty()) {
                break
            }
            val futures = mutableListOf<Future<*>>()
            ready.forEach { task ->
                task.enqueueTime = System.currentTimeMillis()
                tasks += task
                when (task.boot.dispatcher) {
                    BootDispatcher.IO -> futures += ioExecutor.submit { TaskWrapper.run(task) }
                    BootDispatcher.COMPUTATION -> futures += computationExecutor.submit { TaskWrapper.run(task) }
                    BootDispatcher.MAIN -> TaskWrapper.run(task)
                }
            }
            futures.forEach { it.get() }
        }
        val unfinished = tasksByType.values.filter { !it.finished }
        if (unfinished.isNotEmpty()) {
            BootLogger.reportError("boot tasks not run: ${unfinished.map { it.taskName }}", null)
        }
    }
}
