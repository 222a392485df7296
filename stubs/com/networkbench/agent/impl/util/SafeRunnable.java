/* Stand-in for com.networkbench.agent.impl.util.SafeRunnable of the Tingyun APM agent: a Runnable whose errors are logged, not thrown. */
package com.networkbench.agent.impl.util;

public abstract class SafeRunnable implements Runnable {
    public abstract void tryCatchRun();

    @Override
    public final void run() {
        try {
            tryCatchRun();
        } catch (Throwable t) {
            Logger.error("NBSAgent", "task failed", t);
        }
    }
}
