/*
 * Measures how long main-thread dispatches take and turns that into per-activity frame statistics.
 * initModule registers an inner RunState with the FpsThreadMonitor singleton, and the monitor
 * calls its reset with the current activity name and the elapsed nanoseconds. Each call queues a
 * task on a single-thread executor, which counts the duration into a histogram of whole frame
 * intervals. Every ten seconds, or when the activity changes, the histogram is copied into the
 * FpsRecorder through record. getModuleData drains that recorder as text.
 */
package com.networkbench.agent.impl.performance.fps;

import android.content.Context;

import com.networkbench.agent.impl.common.AgentLog;
import com.networkbench.agent.impl.common.ConfigSection;
import com.networkbench.agent.impl.harvest.model.config.HarvestConfig;
import com.networkbench.agent.impl.module.HarvestModule;
import com.networkbench.agent.impl.performance.lifecycle.RunState;
import com.networkbench.agent.impl.util.ConvertUtils;
import com.networkbench.agent.impl.util.PreferenceStore;
import com.networkbench.agent.impl.util.concurrent.NamedThreadFactory;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class FpsModuleWrapper implements HarvestModule {
    public final static String TAG = "FpsModule";
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("FpsModuleService"));
    private static FpsModuleWrapper instance;

   /**
    * Set true only after the monitor's init and addListener both return; getModuleData and
    * harvestStop check it.
    */
   private AtomicBoolean initialized = new AtomicBoolean(false);



    private final RunState frameListener = new RunState() {

        // Maps a count of whole frame intervals to the number of dispatches that lasted that long;
        // in the shown code it is touched only inside executor tasks.
        private final ConcurrentHashMap<Integer, Integer> frameCounts =new ConcurrentHashMap<>();

        private long lastFrameTimeNanos = System.nanoTime();;
        private final long frameIntervalNanos = 16666666;
        // Written on the caller's thread after the task is queued, so the next call treats this
        // call's activity as the previous one; empty means no call yet.
        private String lastActivity = "";

        @Override
        public void reset(String activityName, long frameRunNanos, boolean isDelayed) {
            // On the first call previousActivity equals activityName, so an activity change cannot
            // trigger the first flush.
            String previousActivity =ConvertUtils.isEmpty(lastActivity)?activityName: lastActivity;
            long timestamp=System.currentTimeMillis();
            final long runtTimeNanos = frameRunNanos;
            getExecutor(FpsModuleWrapper.this).execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        final long currentTimeNanos = System.nanoTime();
                        // The flush runs before counting, so the current frame opens the new
                        // window. 10_000_000_000 ns is ten seconds, and an activity change files
                        // the batch under the previous activity.
                        if ((currentTimeNanos - lastFrameTimeNanos >= 10_000_000_000L) || !activityName.equals(previousActivity)) {
                            HashMap<Integer, Integer> skippedFrameCounts = new HashMap<>(frameCounts);
                            frameCounts.clear();
                            FpsModuleWrapper.this.record(previousActivity, skippedFrameCounts, timestamp);
                            lastFrameTimeNanos = currentTimeNanos;
                        }
                        // Integer division, for example 40,000,000 ns / 16,666,666 gives bucket 2;
                        // anything under one interval lands in bucket 0.
                        final int skippedFrame = (int) (runtTimeNanos / frameIntervalNanos);
                        if (frameCounts.containsKey(skippedFrame)) {
                            frameCounts.put(skippedFrame, frameCounts.get(skippedFrame) + 1);
                        } else {
                            frameCounts.put(skippedFrame, 1);
                        }
                    }catch (Throwable e){
                        AgentLog.log(FpsModuleWrapper.TAG,"doFrame  error-->"+e.getMessage());
                    }
                }
            });
            lastActivity = activityName;
        }
    };

    private static ExecutorService getExecutor(FpsModuleWrapper module) {
        return module.executor;
    }


    public volatile FpsRecorder recorder = new FpsRecorder();

    public RunState getFrameListener() {
        return frameListener;
    }

    @Override
    public String getModuleData(){
        // Returns an empty string until initModule succeeds; after that, each call drains whatever
        // was recorded since the previous call.
        if (initialized.get()) {
            return recorder.format();
        }else {
            return "";
        }
    }

    @Override
    public String getModuleName() {
        return null;
    }

    @Override
    public void harvestRestart() {
        initModule(PreferenceStore.getInstance().getContext(),null,null,0);
    }


    @Override
    public void harvestStop() {
        // initialized stays true here, so getModuleData can still drain data recorded before the
        // stop.
        if (initialized.get()){
            FpsThreadMonitor.getInstance().removeListener(frameListener);
            FpsThreadMonitor.getInstance().unregisterCallback();
        }
    }

    @Override
    public void initModule(Context context , ConfigSection agentConf, HarvestConfig harvestConfig, int connectionTimeout) {
       try{
        AgentLog.log(FpsModuleWrapper.TAG,"FpsModuleWrapperinitModule");
        // init must run first, because the start call inside addListener does nothing while the
        // monitor is uninitialized.
        FpsThreadMonitor.getInstance().init();
        FpsThreadMonitor.getInstance().addListener(frameListener);
        initialized.set(true);
       }catch (Throwable e){
        AgentLog.log(FpsModuleWrapper.TAG,"FpsModuleWrapperinitModule error:" + e.getMessage());
       }
    }


    public synchronized static FpsModuleWrapper getInstance() {
        if (instance == null) {
            instance = new FpsModuleWrapper();
        }
        return instance;
    }

    private FpsModuleWrapper() {

    }

    public void record(String name, HashMap<Integer, Integer> skippedFrameCounts, long time) {
        recorder.record(name, skippedFrameCounts, time);
    }


}
