package com.networkbench.agent.impl.performance.coulometry.tracker;

import com.networkbench.agent.impl.performance.coulometry.CoulometryService;

/**
 * 功耗计数器的包装，创建后立即启动。
 */
public class CoulometryRunner {
    public CoulometryService counter;

    /**
     * The service starts as soon as the runner is built, so start() need not be called again.
     */
    public CoulometryRunner(boolean disableBattery) {
        counter = new CoulometryService(5, disableBattery);

        start();
    }

    public CoulometryService getCounter() {
        return this.counter;
    }

    public void start() {
        counter.start();
    }

    public void stop() {
        counter.stop();
    }

    /** Stops the counter and starts it again, e.g. after the harvest configuration changed. */
    public void restart() {
        stop();
        start();
    }
}
