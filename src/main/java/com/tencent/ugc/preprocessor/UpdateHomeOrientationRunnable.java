/*
 * Defers an orientation update. create captures the preprocessor and an int orientation, and run
 * later forwards both to VideoPreprocessor._lambda$updateHomeOrientation$12, wrapped by the
 * instrumentation's pre-run and post-run hooks.
 */
package com.tencent.ugc.preprocessor;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public final class UpdateHomeOrientationRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final VideoPreprocessor preprocessor;
    private final int orientation;

    private UpdateHomeOrientationRunnable(VideoPreprocessor preprocessor, int orientation) {
        this.preprocessor = preprocessor;
        this.orientation = orientation;
    }

    /**
     * The orientation is an unchecked int here; any value, including a negative one, is passed
     * through.
     */
    public static Runnable create(VideoPreprocessor preprocessor, int orientation) {
        return new UpdateHomeOrientationRunnable(preprocessor, orientation);
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // Forwards the orientation captured at creation, even if a newer one was requested before
        // this task runs.
        VideoPreprocessor._lambda$updateHomeOrientation$12(preprocessor, orientation);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
