/*
 * Stores the context and AssistStat it is given, plus a started flag that start() sets on its
 * first call; later calls change nothing.
 */
package com.networkbench.agent.impl.performance.cpu.monitor;

import android.content.Context;

import com.networkbench.agent.impl.performance.cpu.api.AssistStat;

public class AssistStatStarter {

    private boolean started;

    public AssistStat assistStat;
    public Context context;



    public AssistStatStarter(Context context, AssistStat assistStat) {
        this.context = context;
        this.assistStat = assistStat;
        this.started = false;
    }

    /**
     * 开始环境检测
     */
    public final void start() {
        if (!started) {
            started = true;
        }
    }
}
