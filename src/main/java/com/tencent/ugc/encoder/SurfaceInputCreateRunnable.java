/*
 * Holds one SurfaceInputVideoEncoder and, when run, passes it to the static
 * SurfaceInputVideoEncoder._lambda$new$0, between the NBS preRunMethod and sufRunMethod hooks.
 */
package com.tencent.ugc.encoder;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

@NBSInstrumented
public final class SurfaceInputCreateRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final SurfaceInputVideoEncoder encoder;

    private SurfaceInputCreateRunnable(SurfaceInputVideoEncoder encoder) {
        this.encoder = encoder;
    }

    public static Runnable create(SurfaceInputVideoEncoder encoder) {
        return new SurfaceInputCreateRunnable(encoder);
    }

    @Override public final void run() {
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.preRunMethod(this);
        // SurfaceInputSetupRunnable calls this same method, so running either task on the same
        // encoder does the same work.
        SurfaceInputVideoEncoder._lambda$new$0(encoder);
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
