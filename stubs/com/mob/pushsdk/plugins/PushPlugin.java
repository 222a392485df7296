/*
 * Stand-in for com.mob.pushsdk.plugins.PushPlugin (MobPush SDK): one push channel. Here the only
 * channel is MobPush's own, which has no server to connect to.
 */
package com.mob.pushsdk.plugins;

public class PushPlugin {
    private final String channelName;
    private volatile boolean running;

    public PushPlugin(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void start() {
        running = true;
    }

    void stop() {
        running = false;
    }

    boolean isRunning() {
        return running;
    }
}
