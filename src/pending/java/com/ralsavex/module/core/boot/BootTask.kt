/*
 * Wraps one boot action with its annotation, the tasks it depends on and the tasks that depend on
 * it, and its timing and outcome state. run records the pending time and then reads the
 * annotation's dispatcher. The two launch cases start execute in the given scope and return at
 * once, while the main case suspends in withContext until execute ends. execute records the start
 * and finish times, runs the action only when the current process matches the annotation's process
 * rule, and records success or failure, so finished is set even when the action throws.
 */
package com.ralsavex.module.core.boot

import android.os.Looper

import lib.shared.core.boot.BootContext
import lib.shared.core.boot.action.BootAction
import lib.shared.core.boot.log.BootLogger
import lib.shared.core.util.process.ProcessUtils

import kotlinx.coroutines.withContext as P0
import kotlinx.coroutines.launch as h0

import kotlinx.coroutines.CoroutineScope as d0
import l.a.k2.p_2
import kotlinx.coroutines.Dispatchers as n0
import kotlinx.coroutines.CoroutineDispatcher as z

/**
 * Boot启动任务
 *
 * @param action      Boot任务体
 * @param boot      Boot注解
 */
internal class BootTask(val action: BootAction, val boot: Boot) {

    /**
     * Boot注册名称
     */
    val taskName: String
        get() {
            return boot.name
        }

    /**
     * Boot类名称
     */
    val taskClassName: String
        get() {
            // Falls back to the registered name when the action's class has no canonical name, as
            // with anonymous or local classes.
            return action::class.java.canonicalName ?: taskName
        }

    /**
     * 前置依赖的Boot任务
     */
    val dependencies = linkedSetOf<BootTask>()
    /**
     * 后置关联的Boot任务
     */
    val dependents = linkedSetOf<BootTask>()

    /**
     * 记录任务加起始、执行、结束时间
     */
    var pendingTime: Long = 0
    /**
     * 启动执行时间
     */
    var startTime: Long = 0
    /**
     * 执行结束时间
     */
    var finishTime: Long = 0

    /**
     * 任务执行完成
     */
    var finished = false

    /**
     * 任务执行成功标识
     */
    var succeeded = false

    /**
     * Boot任务调度流程
     */
    suspend fun run(scope: d0) {
        // 记录任务等待起始时间
        pendingTime = System.currentTimeMillis()
        BootLogger.info("[${taskName}] [pending] thread=${Thread.currentThread().name}")

        when (boot.dispatcher()) {
            Dispatcher.DISPATCHER_COROUTINE_IO -> {
                // The launched job is not joined here, so run returns before the task has
                // finished; callers must check finished rather than rely on run returning.
                scope.h0(n0.b) { execute(this@BootTask) }
            }
            Dispatcher.DISPATCHER_COROUTINE_DEFAULT -> {
                scope.h0(n0.d) { execute(this@BootTask) }
            }
            Dispatcher.DISPATCHER_COROUTINE_MAIN -> {
                // 已在主线程时不切换线程，直接在当前线程执行并等待完成
                val dispatcher: z = if (Looper.getMainLooper().thread == Thread.currentThread()) n0.c else p_2.b
                P0(dispatcher) { execute(this@BootTask) }
            }
        }
    }

    /**
     * 执行Boot任务
     */
    private fun execute(bootTask: BootTask) {
        val logger = BootLogger
        try {
            startTime = System.currentTimeMillis()
            // The pending time is the wait between run and the start of execute: for example,
            // pendingTime 1000 and startTime 1030 log 30ms.
            logger.info("[${taskName}] [start] thread=${Thread.currentThread().name} pendingTime=${startTime - pendingTime}ms")
            // 回调Boot具体执行对象
            when (boot.process()) {
                Process.PROCESS_ALL -> bootTask.action.execute(BootContext.application())
                Process.PROCESS_MAIN -> if (ProcessUtils.instance.isMainProcess(BootContext.context())) bootTask.action.execute(BootContext.application())
                Process.PROCESS_NO_MAIN -> if (!ProcessUtils.instance.isMainProcess(BootContext.context())) bootTask.action.execute(BootContext.application())
            }
            // This is also reached when the process rule skips the action, so succeeded means no
            // exception was thrown, not that the action ran.
            bootTask.succeeded = true
        } catch (e: Throwable) {
            bootTask.succeeded = false
            logger.error("${taskName} execute error", e)
        } finally {
            bootTask.finishTime = System.currentTimeMillis()
            bootTask.finished = true
            logger.info("[${taskName}] [finish] succeeded=${succeeded} thread=${Thread.currentThread().name} costTime=${finishTime - startTime}ms")
        }
    }
}
