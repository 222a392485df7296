/*
 * Stand-in for com.mob.pushsdk.common.SafeTimerTask (MobPush SDK): a TimerTask whose errors do not
 * kill the Timer thread.
 */
package com.mob.pushsdk.common;

import java.util.TimerTask;

public abstract class SafeTimerTask extends TimerTask {
    @Override
    public final void run() {
        try {
            runSafely();
        } catch (Throwable t) {
            com.mob.pushsdk.common.log.Logger2.getInstance().error(t);
        }
    }

    public abstract void runSafely();
}
