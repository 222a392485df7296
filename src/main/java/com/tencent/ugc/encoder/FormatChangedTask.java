/*
 * Captures an android MediaFormat together with a HardwareVideoEncoder$1 callback, and passes both
 * to the static handleFormatChanged when run. The format object is held by reference from create
 * until run.
 */
package com.tencent.ugc.encoder;

import android.media.MediaFormat;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public final class FormatChangedTask implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final HardwareVideoEncoder$1 callback;
    private final MediaFormat format;

    private FormatChangedTask(final HardwareVideoEncoder$1 callback, final MediaFormat format) {
        this.callback = callback;
        this.format = format;
    }

    public static Runnable create(final HardwareVideoEncoder$1 callback, final MediaFormat format) {
        return new FormatChangedTask(callback, format);
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // There is no try/finally here, so an exception from handleFormatChanged propagates and
        // the closing sufRunMethod hook is skipped.
        HardwareVideoEncoder$1.handleFormatChanged(callback, format);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
