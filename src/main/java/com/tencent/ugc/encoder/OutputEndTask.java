/*
 * Wraps one call to the static HardwareVideoEncoder$1.handleOutputEnd for a fixed callback as a
 * Runnable, built only through create.
 */
package com.tencent.ugc.encoder;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public final class OutputEndTask implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final HardwareVideoEncoder$1 callback;

    private OutputEndTask(final HardwareVideoEncoder$1 callback) {
        this.callback = callback;
    }

    public static Runnable create(final HardwareVideoEncoder$1 callback) {
        return new OutputEndTask(callback);
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // There is no try/finally here, so an exception from handleOutputEnd propagates and
        // sufRunMethod does not run.
        HardwareVideoEncoder$1.handleOutputEnd(callback);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
