/*
 * Wraps one boot task's action with its Boot declaration, dependency sets, timestamps and status
 * flags, and the companion run executes it. run stamps startTime and calls execute2 with
 * BootManager.moduleConfig depending on the Boot's process ordinal. It marks success and passes
 * any Throwable to BootLogger.reportError, while the finally block always stamps finishTime and
 * sets finished.
 */
package app.boot.task

import app.boot.log.BootLogger
import app.boot3.BootManager
import app.process.DialogApi
import com.ralsavex.module.core.boot.Boot

/**
 * Boot Task任务执行封装类
 *
 */
internal class TaskWrapper constructor(val action: TaskAction, val boot: Boot /* boot info */) {

    val dependencies = mutableSetOf<TaskWrapper>()

    val dependents = mutableSetOf<TaskWrapper>()

    /**
     * 任务入队时间戳
     */
    var enqueueTime = 0L

    /**
     * 任务开始执行时间戳
     */
    var startTime = 0L

    /**
     * 任务执行完成时间戳
     */
    var finishTime = 0L

    /**
     * 任务是否完成
     */
    var finished = false

    /**
     * 任务是否执行成功
     */
    var succeeded = false

    val bootName: String
        get() = boot.name

    /**
     * canonicalName is null for anonymous and local classes, so those fall back to the boot name.
     */
    val taskName: String
        get() = action.javaClass.canonicalName ?: bootName

    companion object {
        @JvmStatic
        fun run(wrapper: TaskWrapper) {
            try {
                wrapper.startTime = System.currentTimeMillis()
                // pendingTime is startTime minus enqueueTime, so it only means something if the
                // caller set enqueueTime before run.
                BootLogger.debug("[${wrapper.bootName}] [start] thread=${Thread.currentThread().name} pendingTime=${wrapper.startTime - wrapper.enqueueTime}ms")
                // 按Boot声明的进程类型决定是否执行
                when (wrapper.boot.process.ordinal) {
                    0 -> wrapper.action.execute2(BootManager.moduleConfig)
                    1 -> if (DialogApi.DEFAULT.isMainProcess(BootManager.application)) wrapper.action.execute2(BootManager.moduleConfig)
                    2 -> if (!DialogApi.DEFAULT.isMainProcess(BootManager.application)) wrapper.action.execute2(BootManager.moduleConfig)
                }
                // Also reached when the ordinal check skips execute2, so a task skipped for its
                // process still counts as succeeded.
                wrapper.succeeded = true
            } catch (e: Throwable) {
                wrapper.succeeded = false
                // In debug mode reportError throws, so the exception leaves run after the finally
                // block has run.
                BootLogger.reportError("${wrapper.bootName} execute error", e)
            } finally {
                wrapper.finishTime = System.currentTimeMillis()
                wrapper.finished = true
                BootLogger.debug("[${wrapper.bootName}] [finish] succeeded=${wrapper.succeeded} thread=${Thread.currentThread().name} costTime=${wrapper.finishTime - wrapper.startTime}ms")
            }
        }
    }
}
