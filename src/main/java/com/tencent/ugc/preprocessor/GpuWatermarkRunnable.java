/*
 * Packages a single-watermark update for a GPUPreprocessor. create captures a bitmap and three
 * float values, and run passes them with the preprocessor to the static
 * GPUPreprocessor._lambda$setWatermark$1 between the NBS preRunMethod and sufRunMethod hooks.
 */
package com.tencent.ugc.preprocessor;

import android.graphics.Bitmap;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

@NBSInstrumented
public final class GpuWatermarkRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final GPUPreprocessor preprocessor;
    /**
     * Held by reference, so the call sees the bitmap's contents at run time, not at create time.
     */
    private final Bitmap bitmap;
    private final float first;
    private final float second;
    private final float third;

    private GpuWatermarkRunnable(GPUPreprocessor preprocessor, Bitmap bitmap, float first, float second, float third) {
        this.preprocessor = preprocessor;
        this.bitmap = bitmap;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static Runnable create(GPUPreprocessor preprocessor, Bitmap bitmap, float first, float second, float third) {
        return new GpuWatermarkRunnable(preprocessor, bitmap, first, second, third);
    }

    @Override public final void run() {
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.preRunMethod(this);
        // If this call throws, sufRunMethod is skipped and the exception propagates out of run.
        GPUPreprocessor._lambda$setWatermark$1(preprocessor, bitmap, first, second, third);
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
