/*
 * Defers one frame-processing call. create captures a VideoPreprocessor, a PixelFrame and a
 * timestamp, and run later passes exactly those three to VideoPreprocessor._lambda$processFrame$1,
 * between the instrumentation's pre-run and post-run hooks.
 */
package com.tencent.ugc.preprocessor;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.tencent.ugc.videobase.frame.PixelFrame;

@NBSInstrumented
public final class ProcessFrameRunnable implements Runnable {
    /**
     * Per-instance handle for the instrumentation library; being transient, Java serialization
     * skips it.
     */
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final VideoPreprocessor preprocessor;
    private final PixelFrame frame;
    private final long timestamp;

    private ProcessFrameRunnable(VideoPreprocessor preprocessor, PixelFrame frame, long timestamp) {
        this.preprocessor = preprocessor;
        this.frame = frame;
        this.timestamp = timestamp;
    }

    public static Runnable create(VideoPreprocessor preprocessor, PixelFrame frame, long timestamp) {
        return new ProcessFrameRunnable(preprocessor, frame, timestamp);
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // The frame and timestamp used here are the ones given to create, not values read when run
        // starts.
        VideoPreprocessor._lambda$processFrame$1(preprocessor, frame, timestamp);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
