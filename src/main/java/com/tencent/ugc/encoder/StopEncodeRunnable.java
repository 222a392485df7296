/*
 * Wraps a stop request for one UGCVideoEncodeController in a Runnable. run calls the static
 * UGCVideoEncodeController._lambda$stop$1 with the captured controller, between the NBS
 * preRunMethod and sufRunMethod hooks.
 */
package com.tencent.ugc.encoder;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

@NBSInstrumented
public final class StopEncodeRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final UGCVideoEncodeController controller;

    private StopEncodeRunnable(UGCVideoEncodeController controller) {
        this.controller = controller;
    }

    /**
     * The constructor is private, so create is the only way to build one, and callers see just the
     * Runnable interface.
     */
    public static Runnable create(UGCVideoEncodeController controller) {
        return new StopEncodeRunnable(controller);
    }

    @Override public final void run() {
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.preRunMethod(this);
        UGCVideoEncodeController._lambda$stop$1(controller);
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
