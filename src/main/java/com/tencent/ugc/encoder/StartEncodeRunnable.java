/*
 * Packages one start request for UGCVideoEncodeController as a Runnable so it can be handed to
 * another thread or queue and run later. create captures the controller, the encoding parameters
 * and the data listener. run passes all three to the static
 * UGCVideoEncodeController._lambda$start$0, between the NBS instrumentation calls preRunMethod and
 * sufRunMethod.
 */
package com.tencent.ugc.encoder;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

@NBSInstrumented
public final class StartEncodeRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final UGCVideoEncodeController controller;
    private final VideoEncodeParams params;
    private final VideoEncoderDef.VideoEncoderDataListener listener;

    private StartEncodeRunnable(UGCVideoEncodeController controller, VideoEncodeParams params, VideoEncoderDef.VideoEncoderDataListener listener) {
        this.controller = controller;
        this.params = params;
        this.listener = listener;
    }

    public static Runnable create(UGCVideoEncodeController controller, VideoEncodeParams params, VideoEncoderDef.VideoEncoderDataListener listener) {
        return new StartEncodeRunnable(controller, params, listener);
    }

    @Override public final void run() {
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.preRunMethod(this);
        // If this call throws, sufRunMethod is skipped and the exception reaches whoever runs the
        // Runnable.
        UGCVideoEncodeController._lambda$start$0(controller, params, listener);
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
