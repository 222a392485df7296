/*
 * Packages a watermark update for a VideoPreprocessor. create captures a bitmap and three float
 * values, and run passes them with the preprocessor to the static
 * VideoPreprocessor._lambda$setWatermark$9 between the NBS preRunMethod and sufRunMethod hooks.
 * GpuWatermarkRunnable has the same shape for GPUPreprocessor.
 */
package com.tencent.ugc.preprocessor;

import android.graphics.Bitmap;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

@NBSInstrumented
public final class VideoWatermarkRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final VideoPreprocessor preprocessor;
    /**
     * Held by reference, so the call receives the caller's own bitmap object in its state at run
     * time.
     */
    private final Bitmap bitmap;
    private final float first;
    private final float second;
    private final float third;

    private VideoWatermarkRunnable(VideoPreprocessor preprocessor, Bitmap bitmap, float first, float second, float third) {
        this.preprocessor = preprocessor;
        this.bitmap = bitmap;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static Runnable create(VideoPreprocessor preprocessor, Bitmap bitmap, float first, float second, float third) {
        return new VideoWatermarkRunnable(preprocessor, bitmap, first, second, third);
    }

    @Override public final void run() {
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.preRunMethod(this);
        VideoPreprocessor._lambda$setWatermark$9(preprocessor, bitmap, first, second, third);
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
