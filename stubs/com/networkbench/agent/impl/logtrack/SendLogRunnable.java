/* Stand-in for com.networkbench.agent.impl.logtrack.SendLogRunnable of the Tingyun APM agent: sends one log file; Logan runs it once per file. */
package com.networkbench.agent.impl.logtrack;

import java.io.File;

public abstract class SendLogRunnable implements Runnable {
    private volatile File logFile;

    public abstract void sendLog(File logFile);

    void setLogFile(File logFile) {
        this.logFile = logFile;
    }

    @Override
    public void run() {
        File file = logFile;
        if (file != null) {
            sendLog(file);
        }
    }

    /** Marks the current file as handled. */
    public void finish() {
        logFile = null;
    }
}
