package com.networkbench.agent.impl.performance.cpu.monitor;

import android.os.SystemClock;

/**
 * 采样门闸控制
 */
public class SampleGate {

    public AssistStatImpl assistStat;
    private boolean sampled = false;
    private long lastSampleTime;

    public final boolean shouldSample() {
        refresh();
        // sampled is true only when refresh() has just renewed the sample time.
        return sampled;
    }

    public SampleGate(AssistStatImpl assistStat) {
        this.assistStat = assistStat;
    }

    // 首次调用或距上次记录超过 5 秒时刷新采样时间
    private void refresh() {
        long now = SystemClock.elapsedRealtime();
        sampled = false;
        // The first call always passes because lastSampleTime starts at 0; after that the time is
        // refreshed at most once every 5000 ms.
        if (lastSampleTime == 0 || now - lastSampleTime >= 5000L) {
            lastSampleTime = now;
            sampled = true;
        }
    }
}
