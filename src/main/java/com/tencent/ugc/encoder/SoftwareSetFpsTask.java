/*
 * Captures a SoftwareEncoderWrapper and an int fps, and passes both to
 * SoftwareEncoderWrapper._lambda$setFps$5 when run.
 */
package com.tencent.ugc.encoder;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public final class SoftwareSetFpsTask implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final SoftwareEncoderWrapper wrapper;
    private final int fps;

    private SoftwareSetFpsTask(final SoftwareEncoderWrapper wrapper, final int fps) {
        this.wrapper = wrapper;
        this.fps = fps;
    }

    /**
     * The fps value is stored unchecked and frozen at creation, so a later change made before the
     * task runs is not reflected.
     */
    public static Runnable create(final SoftwareEncoderWrapper wrapper, final int fps) {
        return new SoftwareSetFpsTask(wrapper, fps);
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // An exception from this call propagates and skips sufRunMethod.
        SoftwareEncoderWrapper._lambda$setFps$5(wrapper, fps);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
