/*
 * Wraps one call to encodeFrameInternal on a fixed UGCVideoEncodeController as a Runnable.
 * EncodeFrameTaskTwo and EncodeFrameTaskThree run exactly the same call.
 */
package com.tencent.ugc.encoder;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public final class EncodeFrameTaskOne implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final UGCVideoEncodeController controller;

    private EncodeFrameTaskOne(final UGCVideoEncodeController controller) {
        this.controller = controller;
    }

    public static Runnable create(final UGCVideoEncodeController controller) {
        return new EncodeFrameTaskOne(controller);
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // There is no try/finally here, so an exception from this call propagates past
        // sufRunMethod and skips it.
        controller.encodeFrameInternal();
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
