/*
 * Defers a filter-group change on a VideoPreprocessor. create captures the preprocessor, two
 * bitmaps and three float values, and run forwards them to the static
 * VideoPreprocessor._lambda$setFilterGroupImages$8 between the NBS preRunMethod and sufRunMethod
 * hooks. The call receives its arguments interleaved as value, bitmap, value, bitmap, value, which
 * matches the constructor order.
 */
package com.tencent.ugc.preprocessor;

import android.graphics.Bitmap;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

@NBSInstrumented
public final class FilterGroupImagesRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final VideoPreprocessor preprocessor;
    private final float firstValue;
    /**
     * Only the Bitmap reference is stored, so the call sees the bitmap in whatever state it has
     * when run executes, not the state it had when create was called.
     */
    private final Bitmap firstBitmap;
    private final float secondValue;
    private final Bitmap secondBitmap;
    private final float thirdValue;

    private FilterGroupImagesRunnable(VideoPreprocessor preprocessor, float firstValue, Bitmap firstBitmap, float secondValue, Bitmap secondBitmap, float thirdValue) {
        this.preprocessor = preprocessor;
        this.firstValue = firstValue;
        this.firstBitmap = firstBitmap;
        this.secondValue = secondValue;
        this.secondBitmap = secondBitmap;
        this.thirdValue = thirdValue;
    }

    public static Runnable create(VideoPreprocessor preprocessor, float firstValue, Bitmap firstBitmap, float secondValue, Bitmap secondBitmap, float thirdValue) {
        return new FilterGroupImagesRunnable(preprocessor, firstValue, firstBitmap, secondValue, secondBitmap, thirdValue);
    }

    @Override public final void run() {
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.preRunMethod(this);
        VideoPreprocessor._lambda$setFilterGroupImages$8(preprocessor, firstValue, firstBitmap, secondValue, secondBitmap, thirdValue);
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
