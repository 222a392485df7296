/*
 * Runs CpuTasks on one named scheduler thread, so tasks execute one after another and a long task
 * delays the rest. For each task it keeps the TaskRunner wrapper and the ScheduledFuture so the
 * task can be cancelled later. cancelTask removes both entries and cancels the future with
 * interruption.
 */
package com.networkbench.agent.impl.performance.cpu.task;

import com.networkbench.agent.impl.log.AgentLog;
import com.networkbench.agent.impl.util.concurrent.NamedThreadFactory;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CpuTaskManager {

    /**
     * Keys are task instances. CpuTask does not override equals or hashCode, so scheduling the
     * same task again replaces its entries and only the latest future is tracked.
     */
    private ConcurrentHashMap<CpuTask, Runnable> runners = new ConcurrentHashMap<CpuTask, Runnable>();
    private ConcurrentHashMap<CpuTask, ScheduledFuture> futures = new ConcurrentHashMap<CpuTask, ScheduledFuture>();
    private ScheduledThreadPoolExecutor executor;
    private static CpuTaskManager instance;

    private CpuTaskManager() {
        executor = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("Agent-CpuTask"));
    }

    /**
     * Synchronized lazy creation yields a single manager and executor.
     */
    public static synchronized CpuTaskManager getInstance() {
        if (instance == null) {
            instance = new CpuTaskManager();
        }
        return instance;
    }


    public final void scheduleTask(CpuTask task) {
        if (task == null) {
            return;
        }
        try {
            Runnable runner = new TaskRunner(task);
            // With a fixed delay, each period is counted from the end of the previous run, not its
            // start.
            ScheduledFuture future = task.periodic ? executor.scheduleWithFixedDelay(runner, task.initialDelay,
                    task.period, TimeUnit.MILLISECONDS) : executor.schedule(runner, task.initialDelay, TimeUnit.MILLISECONDS);

            // Entries are recorded only after scheduling succeeds; a scheduling error is discarded
            // and leaves nothing recorded.
            runners.put(task, runner);
            futures.put(task, future);
        } catch (Throwable e) {
        }
    }


    public final void cancelTask(CpuTask task) {
        if (task == null) {
            return;
        }
        try {
            Runnable runner = runners.remove(task);
            if (runner != null) {
                executor.remove(runner);
            }
            ScheduledFuture future = futures.remove(task);
            if (future != null) {
                // Passing true interrupts a run in progress; CpuDataCollector's sleep reacts by
                // restoring the flag and returning.
                future.cancel(true);
            }
            AgentLog.debug("CpuTaskManager cancelTask success." + task.toString());
        } catch (Throwable e) {
            AgentLog.error("CpuTaskManager cancelTask has an error : " + e.getMessage(), e);
        }

    }


    /**
     * Catching every Throwable keeps one failing run from suppressing later runs of a periodic
     * task, since the scheduler stops a fixed-delay task whose run throws.
     */
    public class TaskRunner implements Runnable {
        private CpuTask task;


        private TaskRunner(CpuTask task) {
            this.task = task;
        }

        @Override
        public final void run() {
            try {
                task.run();
            } catch (Throwable e) {
                AgentLog.error("TaskRunner run has an error : " + e.getMessage(), e);
            }
        }
    }
}
