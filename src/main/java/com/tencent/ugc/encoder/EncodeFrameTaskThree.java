/*
 * Wraps one call to encodeFrameInternal on a fixed UGCVideoEncodeController as a Runnable, with
 * the same body as EncodeFrameTaskOne and EncodeFrameTaskTwo.
 */
package com.tencent.ugc.encoder;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public final class EncodeFrameTaskThree implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final UGCVideoEncodeController controller;

    private EncodeFrameTaskThree(final UGCVideoEncodeController controller) {
        this.controller = controller;
    }

    public static Runnable create(final UGCVideoEncodeController controller) {
        return new EncodeFrameTaskThree(controller);
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // There is no try/finally here, so an exception from this call propagates and skips the
        // closing sufRunMethod hook.
        controller.encodeFrameInternal();
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
