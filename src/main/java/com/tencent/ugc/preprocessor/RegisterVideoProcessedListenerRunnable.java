/*
 * Defers registering a processed-video listener. create captures the preprocessor, an index,
 * conversion parameters, buffer and pixel format types, an enabled flag and the listener. run
 * later hands them, in that order, to VideoPreprocessor._lambda$registerVideoProcessedListener$2,
 * wrapped by the instrumentation's pre-run and post-run hooks. All fields are final, so one
 * instance repeats the same registration each time it runs.
 */
package com.tencent.ugc.preprocessor;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.tencent.ugc.videobase.base.GLConstants;
import com.tencent.ugc.videobase.videobase.ConvertParams;

@NBSInstrumented
public final class RegisterVideoProcessedListenerRunnable implements Runnable {
    /**
     * Per-instance handle for the instrumentation library, marked transient so serialization
     * leaves it out.
     */
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final VideoPreprocessor preprocessor;
    private final int index;
    private final ConvertParams params;
    private final GLConstants.PixelBufferType bufferType;
    private final GLConstants.PixelFormatType formatType;
    private final boolean enabled;
    private final VideoPreprocessorListener listener;

    /**
     * Private, so instances come only from create; no argument is checked, and null values reach
     * the forwarded call unchanged.
     */
    private RegisterVideoProcessedListenerRunnable(VideoPreprocessor preprocessor, int index, ConvertParams params, GLConstants.PixelBufferType bufferType, GLConstants.PixelFormatType formatType, boolean enabled, VideoPreprocessorListener listener) {
        this.preprocessor = preprocessor;
        this.index = index;
        this.params = params;
        this.bufferType = bufferType;
        this.formatType = formatType;
        this.enabled = enabled;
        this.listener = listener;
    }

    /**
     * Returns the plain Runnable type, so callers can queue the task without depending on this
     * class.
     */
    public static Runnable create(VideoPreprocessor preprocessor, int index, ConvertParams params, GLConstants.PixelBufferType bufferType, GLConstants.PixelFormatType formatType, boolean enabled, VideoPreprocessorListener listener) {
        return new RegisterVideoProcessedListenerRunnable(preprocessor, index, params, bufferType, formatType, enabled, listener);
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // If this call throws, the exception leaves run before sufRunMethod, so the post-run hook
        // is not reached for that run.
        VideoPreprocessor._lambda$registerVideoProcessedListener$2(preprocessor, index, params, bufferType, formatType, enabled, listener);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
