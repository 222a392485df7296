/*
 * Samples process CPU load every 5 seconds and, while it stays high, records which threads are
 * busy and what they are running, then reports them once the configured collect time has passed.
 * The scheduled sampleTask drives this: it adds a sample, reports if due, resets if a later sample
 * is low, and otherwise calls collectExceptionThreads. That method alternates between taking a
 * per-thread baseline into candidateThreads and checking it on the next sample. resetState clears
 * the shared lists and cancels the task, so start must run again to resume.
 */
package com.networkbench.agent.impl.performance.cpu.exception.states;

import android.os.Looper;
import android.os.Process;

import com.networkbench.agent.impl.harvest.ScreenNameManager;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.performance.cpu2.CpuModuleWrapper;
import com.networkbench.agent.impl.performance.cpu.config.CpuConfig;
import com.networkbench.agent.impl.performance.cpu.data.ThreadCpuExceptionData;
import com.networkbench.agent.impl.performance.cpu.data.ThreadExceptionItem;
import com.networkbench.agent.impl.performance.cpu.exception.state.CpuThresholdChecker;
import com.networkbench.agent.impl.performance.cpu.exception.state.ExceptionStateMachine;
import com.networkbench.agent.impl.performance.cpu.exception.state.ExceptionStateType;
import com.networkbench.agent.impl.performance.cpu.task.CpuTask;
import com.networkbench.agent.impl.performance.cpu.task.CpuTaskManager;
import com.networkbench.agent.impl.performance.cpu.BoundedThreadList;
import com.networkbench.agent.impl.performance.cpu.CpuFrequencyInfo;
import com.networkbench.agent.impl.performance.cpu.CpuStats;
import com.networkbench.agent.impl.performance.cpu.ThreadCpuExceptionUtils;

import app.analytics.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ThreadDetectState extends BaseExceptionState {
    private CpuConfig config;
    public int sampleCount = 0;
    public long startTime = 0;
    public List<Double> cpuLoadSamples = new CopyOnWriteArrayList();
    public List<ThreadExceptionItem> candidateThreads = new CopyOnWriteArrayList();
    public List<ThreadExceptionItem> exceptionThreads = new CopyOnWriteArrayList();

    public String sourceTag;
    /**
     * Built with 0 and the 5000 ms sample period; this single instance is scheduled on each start
     * and cancelled by resetState.
     */
    private final CpuTask sampleTask = new CpuTask(0, getSamplePeriod()) {
        @Override
        public void run() {
            try {
                recordSampleStart(ThreadDetectState.this);
                ThreadDetectState.this.sampleCount++;
                double measureCpuUsage = CpuFrequencyInfo.measureCpuUsage();
                ThreadDetectState.this.cpuLoadSamples.add(Double.valueOf(measureCpuUsage));
                AgentLog.debug("currentCpuLoad: " + measureCpuUsage);
                // The count is already incremented and a sample added, so this only waits for the
                // time since startTime to reach config.collectTime.
                if (checkReportDue(ThreadDetectState.this)) {
                    ThreadDetectState.this.reportExceptionData();
                    ThreadDetectState.this.resetState();
                    return;
                }
                boolean isOverThreshold = CpuThresholdChecker.isOverThreshold(getConfig(ThreadDetectState.this), measureCpuUsage);
                // The first sample always goes on to collection; from the second on, one sample
                // below the threshold drops everything. For example, high at 0 s and low at 5 s
                // resets on the second run and stops sampling.
                if (ThreadDetectState.this.sampleCount >= 2 && !isOverThreshold) {
                    AgentLog.log("ThreadDetectState executeCpuTask, count >= 2, resetAndSwitchToProcessDetectState");
                    ThreadDetectState.this.resetState();
                } else {
                    ThreadDetectState.this.collectExceptionThreads();
                }
            } catch (Throwable th) {
                AgentLog.log(AppUtils.newStringBuilder("ThreadDetectState executeCpuTask has error: ").append(th.getMessage()).toString());
            }
        }
    };

    public static void recordSampleStart(ThreadDetectState threadDetectState) {
        threadDetectState.recordStartTime();
    }

    public static boolean checkReportDue(ThreadDetectState threadDetectState) {
        return threadDetectState.isReportDue();
    }

    public static CpuConfig getConfig(ThreadDetectState threadDetectState) {
        return threadDetectState.config;
    }

    /**
     * Only the first run after a reset overwrites startTime, so the collect window starts at the
     * first sample.
     */
    private void recordStartTime() {
        if (this.sampleCount == 0) {
            this.startTime = System.currentTimeMillis();
        }
    }

    private boolean isReportDue() {
        return System.currentTimeMillis() - this.startTime >= this.config.collectTime && !this.cpuLoadSamples.isEmpty();
    }

    /**
     * With no baseline, it only fills candidateThreads. Otherwise it snapshots fresh data into a
     * local list and filters the old baseline with maxThreadCpuRate. When 1 to 30 threads come
     * back, it attaches each one's live stack and usage text and makes the fresh snapshot the next
     * baseline. When none or more than 30 come back, the old baseline stays and the snapshot is
     * discarded.
     */
    public final void collectExceptionThreads() {
        ArrayList arrayList = new ArrayList();
        if (!this.candidateThreads.isEmpty()) {
            ThreadCpuExceptionUtils.collectThreadExceptionData(arrayList);
            List list = ThreadCpuExceptionUtils.filterBusyThreads(Process.myPid(), this.candidateThreads, this.config.maxThreadCpuRate);
            if (!list.isEmpty() && list.size() <= 30) {
                ThreadGroup threadGroup = Looper.getMainLooper().getThread().getThreadGroup();
                int activeCount = threadGroup.activeCount();
                // activeCount is only an estimate and enumerate drops threads that do not fit, so
                // the array gets 50% headroom: 40 active threads give 60 slots.
                int i = activeCount + (activeCount / 2);
                Thread[] threadArr = new Thread[i];
                threadGroup.enumerate(threadArr);
                StringBuilder sb = new StringBuilder();
                BoundedThreadList boundedThreadList = new BoundedThreadList(20);
                AgentLog.log("collectThreadExceptionData threadArr length: " + i);
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ThreadExceptionItem threadExceptionItem = (ThreadExceptionItem) it.next();
                    AgentLog.log(AppUtils.newStringBuilder("collectThreadExceptionData for each  task Thread--->threadName: ").append(threadExceptionItem.threadName).toString());
                    if (threadExceptionItem.threadName.equals(Thread.currentThread().getName())) {
                        AgentLog.log(AppUtils.newStringBuilder("collectThreadExceptionData skip current thread: ").append(threadExceptionItem.threadName).toString());
                    } else {
                        int i2 = 0;
                        while (true) {
                            if (i2 >= i) {
                                break;
                            }
                            Thread thread = threadArr[i2];
                            // enumerate fills from index 0, so the first null marks the end of the
                            // threads found.
                            if (thread == null) {
                                break;
                            }
                            // also match the name cut to its first 15 characters
                            if (!threadExceptionItem.threadName.equals(thread.getName()) && (thread.getName().length() <= 15 || !threadExceptionItem.threadName.equals(thread.getName().substring(0, 15)))) {
                                i2++;
                            } else {
                                // A match is on the full name or, for a longer Java name, on its
                                // 15-character prefix; for example, item "worker-pool-thr" matches
                                // thread "worker-pool-thread-7".
                                ArrayList arrayList2 = new ArrayList(Arrays.asList(thread.getStackTrace()));
                                // A thread with no frames is skipped, and the search goes on to
                                // later threads that may share the name.
                                if (arrayList2.isEmpty()) {
                                    AgentLog.log("collectThreadExceptionData stackTraceElements is empty , continue");
                                    i2++;
                                } else {
                                    // getStackTrace puts the innermost frame first, so after
                                    // reversing the text starts at the thread's entry point and
                                    // the stackDepth cut keeps the outermost frames.
                                    Collections.reverse(arrayList2);
                                    Iterator it2 = arrayList2.iterator();
                                    int i3 = 0;
                                    while (it2.hasNext()) {
                                        StackTraceElement stackTraceElement = (StackTraceElement) it2.next();
                                        i3++;
                                        sb.append(stackTraceElement.getClassName());
                                        sb.append(".");
                                        sb.append(stackTraceElement.getMethodName());
                                        sb.append("(");
                                        sb.append(stackTraceElement.getFileName());
                                        sb.append(":");
                                        sb.append(stackTraceElement.getLineNumber());
                                        sb.append(")\n");
                                        // The check follows the append, so at least one frame is
                                        // written even when stackDepth is zero or less.
                                        if (i3 >= this.config.stackDepth) {
                                            break;
                                        }
                                    }
                                    threadExceptionItem.stackTrace = sb.toString();
                                    // Usage is written as a multiple of maxThreadCpuRate, so 0.6
                                    // against 0.3 becomes "2.00"; this format call uses the
                                    // default locale.
                                    threadExceptionItem.usageText = String.format("%.2f", Double.valueOf(threadExceptionItem.cpuUsage / this.config.maxThreadCpuRate));
                                    boundedThreadList.addItem(threadExceptionItem);
                                    // The builder is cleared for the next item, and the break
                                    // stops at the first matching thread that had frames.
                                    sb.setLength(0);
                                    break;
                                }
                            }
                        }
                    }
                }
                // Items pass through BoundedThreadList, created with 20 and trimmed here, before
                // they are appended; exceptionThreads keeps growing across calls until resetState.
                boundedThreadList.trimToMaxSize();
                AgentLog.log("collectThreadExceptionData limitArrayList size: " + boundedThreadList.size());
                this.exceptionThreads.addAll(boundedThreadList);
                this.candidateThreads = arrayList;
            }
        } else {
            // First collection after a reset: the snapshot becomes the baseline and nothing is
            // checked yet.
            ThreadCpuExceptionUtils.collectThreadExceptionData(this.candidateThreads);
        }
    }

    /**
     * Clearing started and cancelling sampleTask keeps sampling off until start runs again; the
     * task itself calls this on both the report path and the low-load path.
     */
    public final void resetState() {
        this.cpuLoadSamples.clear();
        this.exceptionThreads.clear();
        this.candidateThreads.clear();
        this.startTime = 0L;
        this.sampleCount = 0;
        this.started = false;
        CpuTaskManager.getInstance().cancelTask(this.sampleTask);
    }

    public ThreadDetectState(ExceptionStateMachine exceptionStateMachine) {
        super(exceptionStateMachine);
    }

    @Override
    public final void start(CpuConfig cpuConfig, String str) {
        super.start(cpuConfig, str);
        // While already running, a new config and tag are ignored.
        if (this.started) {
            return;
        }
        this.sourceTag = str;
        this.config = cpuConfig;
        this.startTime = System.currentTimeMillis();
        CpuTaskManager.getInstance().scheduleTask(this.sampleTask);
        this.started = true;
        AgentLog.log(AppUtils.newStringBuilder("ThreadDetectState startexceptionstate run----> Period :").append(getSamplePeriod()).toString());
    }

    @Override
    public ExceptionStateType getType() {
        return ExceptionStateType.THREAD_DETECT;
    }

    /**
     * Reports only when the average load passes the CpuThresholdChecker limits, except that the
     * configured maximum is tested with >= here. For samples 2.0, 4.0 and 3.0 on 4 cores, the
     * average is 3.0 and the maximum 4.0. Since 3.0 × 100 / 4 = 75 is below 80, it reports only if
     * 3.0 reaches maxProcessForeCpuSpeed.
     */
    public void reportExceptionData() {
        double d = 0.0d;
        double d2 = 0.0d;
        for (Double d3 : this.cpuLoadSamples) {
            double doubleValue = d3.doubleValue();
            if (d < doubleValue) {
                d = doubleValue;
            }
            d2 += doubleValue;
        }
        AgentLog.log(AppUtils.newStringBuilder("report exception data, exception thread size is: ").append(this.exceptionThreads.size()).toString());
        double size = d2 / this.cpuLoadSamples.size();
        if (size >= this.config.maxProcessForeCpuSpeed || (CpuStats.getCoreCount() > 0 && ((100.0d * size) / CpuStats.getCoreCount()) >= 80.0d)) {
            AgentLog.log("create ExceptionCpuData...");
            // One more collection picks up the latest busy threads before the report is built.
            collectExceptionThreads();
            long coreCount = CpuStats.getCoreCount();
            double d4 = 0.0d;
            double d5 = 0.0d;
            // Per-core values stay 0 when the core count is unknown; 4.0 and 3.0 on 4 cores give
            // 1.0 and 0.75.
            if (coreCount > 0) {
                d5 = d / coreCount;
                d4 = size / coreCount;
            }
            // No data is sent when no thread stack was captured, even if the load was high.
            if (!this.exceptionThreads.isEmpty()) {
                CpuModuleWrapper.getInstance().getCpuData().accept(new ThreadCpuExceptionData(size, d, d4, d5, this.exceptionThreads, ScreenNameManager.getCurrentActivityName()));
            }
        }
    }

    @Override
    public void stop() {
        super.stop();
        resetState();
    }

    public final long getSamplePeriod() {
        return 5000L;
    }
}
