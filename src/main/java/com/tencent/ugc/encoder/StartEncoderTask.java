/*
 * Captures a HardwareVideoEncoder, VideoEncodeParams and a VideoEncoderListener, and passes them
 * to HardwareVideoEncoder._lambda$start$0 when run. All three references are final and stored
 * without copying.
 */
package com.tencent.ugc.encoder;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public final class StartEncoderTask implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final HardwareVideoEncoder encoder;
    private final VideoEncodeParams params;
    private final VideoEncoderInterface.VideoEncoderListener listener;

    private StartEncoderTask(final HardwareVideoEncoder encoder,
                             final VideoEncodeParams params,
                             final VideoEncoderInterface.VideoEncoderListener listener) {
        this.encoder = encoder;
        this.params = params;
        this.listener = listener;
    }

    /**
     * The parameter order is encoder, params, listener. SoftwareStartTask.create takes listener
     * before params, so keep each file's order intact.
     */
    public static Runnable create(final HardwareVideoEncoder encoder,
                                  final VideoEncodeParams params,
                                  final VideoEncoderInterface.VideoEncoderListener listener) {
        return new StartEncoderTask(encoder, params, listener);
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // The arguments are forwarded unchanged, and an exception here skips sufRunMethod.
        HardwareVideoEncoder._lambda$start$0(encoder, params, listener);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
