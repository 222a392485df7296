/* Stand-in for com.networkbench.agent.impl.performance.cpu.CloseUtils of the Tingyun APM agent. */
package com.networkbench.agent.impl.performance.cpu;

import java.io.Closeable;
import java.io.IOException;

class CloseUtils {
    static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
