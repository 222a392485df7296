/*
 * Wraps a direct call to signalEndOfStream on a fixed SurfaceInputVideoEncoder as a Runnable,
 * built only through create.
 */
package com.tencent.ugc.encoder;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public final class SurfaceSignalEndTask implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final SurfaceInputVideoEncoder encoder;

    private SurfaceSignalEndTask(final SurfaceInputVideoEncoder encoder) {
        this.encoder = encoder;
    }

    public static Runnable create(final SurfaceInputVideoEncoder encoder) {
        return new SurfaceSignalEndTask(encoder);
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // The instance method is called directly, and an exception from it propagates and skips
        // sufRunMethod.
        encoder.signalEndOfStream();
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
