/* Stand-in for com.networkbench.agent.impl.trace.StackCollector of the Tingyun APM agent: takes the main thread's stack and the list of live threads. */
package com.networkbench.agent.impl.trace;

import android.os.Looper;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.ConvertUtils;

class StackCollector {
    private String data = "";
    private String info = "";

    void collect(AgentConfig.TraceSettings settings) {
        Thread main = Looper.getMainLooper().getThread();
        data = ConvertUtils.formatStackTrace(settings.getStackDepth(), main.getStackTrace(), 0).toString();
        StringBuilder threads = new StringBuilder();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            threads.append(thread.getName()).append(' ').append(thread.getState()).append('\n');
        }
        info = threads.toString();
    }

    String getData() {
        return data;
    }

    String getInfo() {
        return info;
    }

    void clear() {
        data = "";
        info = "";
    }
}
