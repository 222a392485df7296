/*
 * Defers SurfaceInputVideoEncoder._lambda$new$0 for one captured encoder, and run places the NBS
 * preRunMethod and sufRunMethod hooks around the call.
 */
package com.tencent.ugc.encoder;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

@NBSInstrumented
public final class SurfaceInputSetupRunnable implements Runnable {
    /**
     * Each instance gets its own NBSRunnableInspect, and because the field is transient, Java
     * serialization leaves it out.
     */
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final SurfaceInputVideoEncoder encoder;

    private SurfaceInputSetupRunnable(SurfaceInputVideoEncoder encoder) {
        this.encoder = encoder;
    }

    /**
     * create is the only public way to build one, and it returns the object typed as a plain
     * Runnable.
     */
    public static Runnable create(SurfaceInputVideoEncoder encoder) {
        return new SurfaceInputSetupRunnable(encoder);
    }

    @Override public final void run() {
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.preRunMethod(this);
        SurfaceInputVideoEncoder._lambda$new$0(encoder);
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
