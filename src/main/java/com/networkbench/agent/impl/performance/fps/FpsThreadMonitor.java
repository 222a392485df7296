/*
 * Times each main-looper message dispatch and reports the duration to registered RunState
 * listeners. init, expected on the main thread, registers a LooperMonitor callback. Its
 * dispatchStart stamps System.nanoTime and starts idle listeners; its dispatchEnd passes the
 * current activity name and elapsed nanoseconds to running listeners through reset, then stops
 * them. The callback reports itself valid only while started is set, and start and stop do nothing
 * until init has run. After run flags a pending frame, the start time comes from a Choreographer
 * frame array read by reflection in init.
 */
package com.networkbench.agent.impl.performance.fps;

import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;

import com.networkbench.agent.impl.common.AgentLog;
import com.networkbench.agent.impl.harvest.ScreenNameManager;
import com.networkbench.agent.impl.looper.LooperMonitor;
import com.networkbench.agent.impl.performance.lifecycle.RunState;
import com.networkbench.agent.impl.util.reflect.ReflectUtils;

import java.util.HashSet;

public class FpsThreadMonitor implements Runnable {

    private static final FpsThreadMonitor INSTANCE = new FpsThreadMonitor();

    /**
     * Returned by the looper callback's isValid; changed only by start and stop.
     */
    private volatile boolean started = false;

    private long[] frameTimes = new long[4];

    private LooperMonitor.LooperDispatchListener frameCallback;

    private final HashSet<RunState> listeners = new HashSet<>();

    private volatile long lastFrameTimeNanos = (long) 0;

    /**
     * Set by run through onDelayed and cleared at the end of the next dispatchFrameEnd, so it
     * affects exactly one dispatch.
     */
    private boolean pendingFrame = false;

    private boolean initialized = false;

    private Choreographer choreographer;

    private Object vsyncReceiver;

    /**
     * Choreographer's internal frame array, read by reflection in init; null when the lookup finds
     * nothing.
     */
    private long[] frameInfo;

    private long frameIntervalNanos = 16666666;

    private void dispatchFrameStart() {
        // Stored in lastFrameTimeNanos so that dispatchFrameEnd subtracts readings from the same
        // nanoTime clock.
        frameTimes[0] = lastFrameTimeNanos = System.nanoTime();
        frameTimes[2] = SystemClock.currentThreadTimeMillis();
        synchronized (listeners) {
            for(RunState listener : listeners) {
                if(!listener.isRunning()) {
                    listener.start();
                }
            }
        }
    }

    private void dispatchFrameEnd() {
        long startNs = lastFrameTimeNanos;
        // For a pending frame the start is replaced by a frame-array value. For example, a
        // dispatch ending at 9,000,000 with an entry of 2,000,000 reports 7,000,000 ns.
        if (pendingFrame) {
            startNs = getFrameTime(startNs);
        }
        long endNs = System.nanoTime();
        synchronized (listeners) {
            for(RunState listener : listeners) {
                if(listener.isRunning()) {
                    // reset runs before stop, and only listeners started at dispatch start are
                    // reported.
                    listener.reset(ScreenNameManager.getCurrentActivityName(), endNs - startNs,  pendingFrame);
                    listener.stop();
                }
            }
        }
        pendingFrame = false;
    }

    public synchronized void start() {
        AgentLog.log(FpsModuleWrapper.TAG,"FpsThreadMonitor#onStart");
        if (!initialized) {
            return;
        }
        if (!started) {
            started = true;
        }
    }

    public synchronized void stop() {
        if (!initialized) {
            return;
        }
        if (started) {
            started = false;
        }
    }

    public boolean isStarted() {
        return started;
    }

    public void unregisterCallback(){
        if(frameCallback != null)
            LooperMonitor.unregister(frameCallback);
    }

    @Override
    public void run() {
        long start = System.nanoTime();
        try {
            // Only flags the next dispatch end as pending; the log below reports this method's own
            // cost in nanoseconds.
            onDelayed(lastFrameTimeNanos);
        } catch (Exception e) {
            AgentLog.logThrowable(FpsModuleWrapper.TAG,"FpsThreadMonitor", e);
        } finally {
            AgentLog.log(FpsModuleWrapper.TAG,"[FpsThreadMonitor#run] inner cost : " + (System.nanoTime() - start));
        }
    }

    public static FpsThreadMonitor getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized(){
        return initialized;
    }

    public void init() {
        int sdk = Build.VERSION.SDK_INT;
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            try {
                throw new AssertionError("must be init in main thread!");
            } catch (Throwable throwable) {
            }
        }
        frameCallback = new LooperMonitor.LooperDispatchListener() {

            @Override
            public boolean isValid() {
                return FpsThreadMonitor.this.isStarted();
            }

            @Override
            public void dispatchStart() {
                super.dispatchStart();
                FpsThreadMonitor.this.dispatchFrameStart();
            }

            @Override
            public void dispatchEnd() {
                super.dispatchEnd();
                FpsThreadMonitor.this.dispatchFrameEnd();
            }
        };
        LooperMonitor.register(frameCallback);
        initialized = true;
        choreographer = Choreographer.getInstance();
        // The array sits inside Choreographer's mFrameInfo object under a field name that depends
        // on the SDK level: mFrameInfo on 28, frameInfo above 28, and mFrameInfo read through
        // getFieldValue below 28.
        if (sdk == 28) {
            frameInfo = (long[]) ReflectUtils.getFieldOrDefault((Object) ReflectUtils.getFieldOrDefault(choreographer, "mFrameInfo", null), "mFrameInfo", (Object) null);
        }
        else if (sdk > 28) {
            frameInfo = (long[]) ReflectUtils.getFieldOrDefault((Object) ReflectUtils.getFieldOrDefault(choreographer, "mFrameInfo", null), "frameInfo", (Object) null);
        } else {
            frameInfo = (long[]) ReflectUtils.getFieldValue(ReflectUtils.getFieldValue(choreographer, "mFrameInfo", false), "mFrameInfo", false);
        }
        if (frameInfo == null) {
            // no frame info available, keep the display event receiver instead
            vsyncReceiver = ReflectUtils.getFieldOrDefault(choreographer, "mDisplayEventReceiver", null);
        }
        AgentLog.log(FpsModuleWrapper.TAG,"FpsThreadMonitor#vsyncReceiver : " + vsyncReceiver);

    }

    public void addListener(RunState listener) {
        if(!started) {
            start();
        }
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void removeListener(RunState listener) {
        synchronized (listeners) {
            this.listeners.remove(listener);
            // Removing the last listener stops the monitor, and stop is called while the listeners
            // lock is held.
            if(listeners.isEmpty()) {
                stop();
            }
        }
    }

    private void onDelayed(long frameStartTime) {
        pendingFrame = true;
    }

    private long getFrameTime(long baseFrameTime) {
        int sdk = Build.VERSION.SDK_INT;
        // This fallback returns the given nanoTime base, matching the clock callers subtract from.
        if (frameInfo == null) return baseFrameTime;
        // SDK 31 and above read index 2 of the frame array; earlier levels read index 1.
        if (sdk >= 31) {
            return frameInfo[2];
        }
        return frameInfo[1];
    }


}
