/*
 * Periodically samples the stack of one given thread on a single-thread scheduler and keeps the
 * most recent samples in a bounded queue. start configures the sampling interval and capacity
 * once, clears old samples and schedules the capture task with no initial delay. stop cancels the
 * task, shuts the scheduler down and empties the queue, and a later start creates a fresh
 * scheduler. getStackTraces can be called from other threads while sampling runs and returns a
 * copy.
 */
package com.networkbench.agent.impl.trace.stack;

import com.networkbench.agent.impl.util.ConvertUtils;
import com.networkbench.agent.impl.util.Logger;
import com.networkbench.agent.impl.util.SafeRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class StackTraceSampler {

    private static final String TAG = "ANR.NBSStackService";
    private final static int MAX_TIME = 10000;//默认的最长时间


    /**
     * Non-null exactly while a capture task is scheduled; start uses it to ignore repeated calls.
     */
    public ScheduledFuture<?> scheduledTask;

    //interval 用于控制时间间隔
    private int interval = 100;
    //默认最大采样数
    private int maxCount;         //堆栈数
    //mainThread
    private Thread mainThread;
    //调度器
    private ScheduledExecutorService scheduler;
    //采样数
    private final ConcurrentLinkedQueue<StackTraceSample> stackTraceQueue = new ConcurrentLinkedQueue<StackTraceSample>();

    private final Object queueLock = new Object();

    //是否配置
    private boolean configured;
    private final int maxTimeMillis = MAX_TIME;
    /**
     * Milliseconds subtracted from the maximum trace time when computing how many samples fit.
     */
    private final int startOffset;


    /**
     * interval is in milliseconds, and -1 asks configure to derive it; zero is rejected because it
     * would be the scheduling delay and the divisor in computeMaxCount.
     */
    public StackTraceSampler(int interval, final Thread mainThread, final int startOffset) throws Exception {
        if (interval == 0) {
            throw new Exception("interval ==0 , stop running!!!");
        }
        this.interval = interval;

        this.configured = false;
        this.startOffset = startOffset;

        this.createScheduler();
        this.mainThread = mainThread;
    }

    @Override
    public String toString() {
        return "NBSStackService{" +
                "MAX_TIME=" + MAX_TIME +
                ", isRunning=" + (scheduledTask != null) +
                ", interval=" + interval +
                ", maxCount=" + maxCount +
                ", mainThread=" + mainThread +
                ", scheduler=" + scheduler +
                ", stackTraceQueue=" + stackTraceQueue +
                ", queueLock=" + queueLock +
                '}';
    }

    //配置 间隔、最大数
    private void configure(final int interval) {
        if (configured) {
            return;
        }
        configured = true;
        // With -1 the trace window is split into five gaps, e.g. a max trace time of 5000 gives an
        // interval of 1000 and six samples at 0 through 5000.
        if (this.interval == -1) {
            this.interval = ConvertUtils.getMaxTraceTime() / 5;
            this.maxCount = 6;  //默认六个
        } else {
            this.interval = interval;
            computeMaxCount(ConvertUtils.getMaxTraceTime() - startOffset, this.interval);
        }
        Logger.debug(TAG, "interval:" + this.interval + ", maxCount:" + maxCount);
    }


    public synchronized void stop() {
        try {
            if (scheduledTask != null) {
                // Passing true interrupts the capture if it is running at that moment.
                scheduledTask.cancel(true);
                scheduledTask = null;
            }

            ScheduledExecutorService localScheduler = this.scheduler;
            if (localScheduler != null && !localScheduler.isShutdown()) {
                this.scheduler.shutdown();
            }
            this.stackTraceQueue.clear();
        } catch (Throwable e) {
        }
    }


    //获取队列中的采样
    public List<StackTraceSample> getStackTraces() {
        ArrayList<StackTraceSample> temp;
        // Copying under the lock keeps the copy from seeing the queue between the sampler's poll
        // and offer.
        synchronized (queueLock) {
            temp = new ArrayList<StackTraceSample>(stackTraceQueue);
        }

        ArrayList<StackTraceSample> trimmedResult = new ArrayList<StackTraceSample>();
        for (int i = 0; i < temp.size(); i++) {
            StackTraceSample sample = temp.get(i);
            // Only the first maxCount samples are returned.
            if (i < maxCount) {
                trimmedResult.add(sample);
            }
        }
        return trimmedResult;
    }

    public void clear() {
        this.stackTraceQueue.clear();
    }

    //计算采样的最大数量
    private void computeMaxCount(int startTime, int interval) {
        // Counts samples taken from time zero through startTime inclusive: 1000 ms at 100 ms gives
        // 11, while 1050 ms gives ceil(10.5) + 1 = 12, so the last partial gap is covered.
        if (startTime % interval == 0) {
            maxCount = startTime / interval + 1;
        } else {
            maxCount = (int) Math.ceil(new Double(startTime) / new Double(interval)) + 1;
        }
    }


    /**
     * 新建调度器
     */
    private void createScheduler() {
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
    }

    //开始定时任务
    public synchronized void start() {

        if (scheduledTask != null) {
            return;
        }
        configure(interval);

        // A scheduler shut down by stop cannot accept tasks, so a new one is created before
        // scheduling.
        ScheduledExecutorService localScheduler = this.scheduler;
        if (localScheduler == null || localScheduler.isShutdown()) {
            createScheduler();
        }
        //执行StackService的时候，将队列清空
        clear();

        //主线程的采样循环计时器
        scheduledTask = scheduler.scheduleWithFixedDelay(new SafeRunnable() {
            @Override
            public void tryCatchRun() {
                //当前时间
                long timestamp = System.currentTimeMillis();
                //获取主线程的堆栈
                StackTraceElement[] stackTraceElements = mainThread.getStackTrace();
                // A thread that has terminated or not yet started reports an empty trace, and such
                // ticks store nothing.
                if (stackTraceElements == null || stackTraceElements.length == 0) {
                    Logger.debug(TAG, "stackTraceElements is null or empty");
                    return;
                }

                if (stackTraceElements[0] == null) {
                    Logger.debug(TAG, "stackTraceElements[0] is null");
                    return;
                }

                StackTraceSample sample = new StackTraceSample(timestamp, stackTraceElements);
                // The size check, eviction and insert happen under one lock, so the queue stays
                // within maxCount and readers see a consistent set.
                synchronized (queueLock) {
                    //stackTraceQueue队列中如果数量大于等于最大值，poll出头结点
                    if (stackTraceQueue.size() >= maxCount) {
                        stackTraceQueue.poll();
                    }

                    //采样加入队尾
                    stackTraceQueue.offer(sample);
                }
            }
        }, 0L, interval, TimeUnit.MILLISECONDS);
    }


}
