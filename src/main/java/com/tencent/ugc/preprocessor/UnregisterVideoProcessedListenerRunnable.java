/*
 * Defers removing a processed-video listener. create captures the preprocessor, an index and the
 * listener, and run later hands them to
 * VideoPreprocessor._lambda$unregisterVideoProcessedListener$3, between the instrumentation hooks.
 * Its index and listener correspond to the same-named values a registration task captures.
 */
package com.tencent.ugc.preprocessor;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public final class UnregisterVideoProcessedListenerRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final VideoPreprocessor preprocessor;
    private final int index;
    private final VideoPreprocessorListener listener;

    private UnregisterVideoProcessedListenerRunnable(VideoPreprocessor preprocessor, int index, VideoPreprocessorListener listener) {
        this.preprocessor = preprocessor;
        this.index = index;
        this.listener = listener;
    }

    /**
     * Neither the index nor the listener is validated here; both are forwarded as given.
     */
    public static Runnable create(VideoPreprocessor preprocessor, int index, VideoPreprocessorListener listener) {
        return new UnregisterVideoProcessedListenerRunnable(preprocessor, index, listener);
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // Arguments keep the order preprocessor, index, listener expected by the static forwarder.
        VideoPreprocessor._lambda$unregisterVideoProcessedListener$3(preprocessor, index, listener);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
