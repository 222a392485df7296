/*
 * Holds a VideoPreprocessor and a lookup Bitmap so that the static
 * VideoPreprocessor._lambda$setLookupImage$7 can run later, with the NBS preRunMethod and
 * sufRunMethod hooks around the call.
 */
package com.tencent.ugc.preprocessor;

import android.graphics.Bitmap;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

@NBSInstrumented
public final class LookupImageRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final VideoPreprocessor preprocessor;
    /**
     * Only the reference is kept, so the bitmap passed on is the same object given to create, in
     * whatever state it has when run executes.
     */
    private final Bitmap bitmap;

    private LookupImageRunnable(VideoPreprocessor preprocessor, Bitmap bitmap) {
        this.preprocessor = preprocessor;
        this.bitmap = bitmap;
    }

    public static Runnable create(VideoPreprocessor preprocessor, Bitmap bitmap) {
        return new LookupImageRunnable(preprocessor, bitmap);
    }

    @Override public final void run() {
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.preRunMethod(this);
        VideoPreprocessor._lambda$setLookupImage$7(preprocessor, bitmap);
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
