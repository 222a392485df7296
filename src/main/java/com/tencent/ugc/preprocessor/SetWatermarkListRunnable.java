/*
 * Defers replacing the watermark list. create captures a preprocessor and a raw List, and run
 * later forwards both to VideoPreprocessor._lambda$setWatermarkList$10, inside the
 * instrumentation's pre-run and post-run hooks.
 */
package com.tencent.ugc.preprocessor;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.List;

@NBSInstrumented
public final class SetWatermarkListRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final VideoPreprocessor preprocessor;
    /**
     * Only the reference is stored, so changes made to the same list before run executes are seen
     * by the forwarded call.
     */
    private final List watermarkList;

    private SetWatermarkListRunnable(VideoPreprocessor preprocessor, List watermarkList) {
        this.preprocessor = preprocessor;
        this.watermarkList = watermarkList;
    }

    public static Runnable create(VideoPreprocessor preprocessor, List watermarkList) {
        return new SetWatermarkListRunnable(preprocessor, watermarkList);
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // The list is passed unchanged; an empty or null list is not filtered here.
        VideoPreprocessor._lambda$setWatermarkList$10(preprocessor, watermarkList);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
