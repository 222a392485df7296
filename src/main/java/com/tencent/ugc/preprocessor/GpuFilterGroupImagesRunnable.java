/*
 * Defers a filter-group change on a GPUPreprocessor. create captures the preprocessor, two bitmaps
 * and three floats, and run forwards them to the static
 * GPUPreprocessor._lambda$setFilterGroupImages$5 between the NBS preRunMethod and sufRunMethod
 * hooks. Unlike FilterGroupImagesRunnable, the arguments travel as both bitmaps first and then the
 * three values.
 */
package com.tencent.ugc.preprocessor;

import android.graphics.Bitmap;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

@NBSInstrumented
public final class GpuFilterGroupImagesRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final GPUPreprocessor preprocessor;
    /**
     * Bitmaps are held by reference, not copied, so recycling or editing one before run executes
     * affects what the preprocessor receives.
     */
    private final Bitmap firstBitmap;
    private final Bitmap secondBitmap;
    private final float firstValue;
    private final float secondValue;
    private final float thirdValue;

    private GpuFilterGroupImagesRunnable(GPUPreprocessor preprocessor, Bitmap firstBitmap, Bitmap secondBitmap, float firstValue, float secondValue, float thirdValue) {
        this.preprocessor = preprocessor;
        this.firstBitmap = firstBitmap;
        this.secondBitmap = secondBitmap;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    public static Runnable create(GPUPreprocessor preprocessor, Bitmap firstBitmap, Bitmap secondBitmap, float firstValue, float secondValue, float thirdValue) {
        return new GpuFilterGroupImagesRunnable(preprocessor, firstBitmap, secondBitmap, firstValue, secondValue, thirdValue);
    }

    @Override public final void run() {
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.preRunMethod(this);
        // Keep this argument order in step with the parameter order of create when changing
        // either.
        GPUPreprocessor._lambda$setFilterGroupImages$5(preprocessor, firstBitmap, secondBitmap, firstValue, secondValue, thirdValue);
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
