/*
 * Base run flag for lifecycle classes. Subclasses overriding start or stop must call the super
 * method to keep the flag correct.
 */
package com.networkbench.agent.impl.performance.lifecycle;

import androidx.annotation.CallSuper;

public abstract class RunState
{
    private boolean running = false;

    @CallSuper
    public void start()
    {
        this.running = true;
    }

    @CallSuper
    public void stop()
    {
        this.running = false;
    }

    /**
     * 获取当前运行状态
     */
    public boolean isRunning()
    {
        return running;
    }
    
    /**
     * Ignores all three arguments and only clears the flag.
     */
    public void reset(String activityName,long timeUs,boolean doHarvest)
    {
        this.running = false;
    }
}
