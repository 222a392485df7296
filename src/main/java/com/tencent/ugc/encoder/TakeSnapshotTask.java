/*
 * Captures a HardwareVideoEncoder and a TakeSnapshotListener, and passes both to
 * HardwareVideoEncoder._lambda$takeSnapshot$4 when run.
 */
package com.tencent.ugc.encoder;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.tencent.ugc.videobase.base.TakeSnapshotListener;

@NBSInstrumented
public final class TakeSnapshotTask implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final HardwareVideoEncoder encoder;
    private final TakeSnapshotListener listener;

    private TakeSnapshotTask(final HardwareVideoEncoder encoder,
                             final TakeSnapshotListener listener) {
        this.encoder = encoder;
        this.listener = listener;
    }

    /**
     * The listener reference is stored as given and is not checked for null here. Whatever reaches
     * the static method decides how the snapshot result gets back to it.
     */
    public static Runnable create(final HardwareVideoEncoder encoder,
                                  final TakeSnapshotListener listener) {
        return new TakeSnapshotTask(encoder, listener);
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // There is no try/finally here, so an exception from this call propagates and sufRunMethod
        // is skipped.
        HardwareVideoEncoder._lambda$takeSnapshot$4(encoder, listener);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
