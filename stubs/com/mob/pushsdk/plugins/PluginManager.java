/*
 * Stand-in for com.mob.pushsdk.plugins.PluginManager (MobPush SDK): owns the push channel plugin
 * and its pause switch. There is no push connection on this host, so isConnected is false.
 */
package com.mob.pushsdk.plugins;

import com.mob.pushsdk.common.PushInfo;

public class PluginManager {
    private static PluginManager instance;
    private final PushPlugin plugin = new PushPlugin("MobPush");
    private PushInfo info;
    private boolean paused;

    private PluginManager(PushInfo info) {
        this.info = info;
    }

    public static synchronized PluginManager create(PushInfo info) {
        if (instance == null) {
            instance = new PluginManager(info);
        }
        return instance;
    }

    /**
     * The manager made by create, or one without config when create has not run yet.
     */
    public static synchronized PluginManager getInstance() {
        return create(null);
    }

    public PushPlugin getPlugin() {
        return plugin;
    }

    public PushPlugin getPushPlugin() {
        return plugin;
    }

    public void pause() {
        paused = true;
        plugin.stop();
    }

    public void resume() {
        paused = false;
        plugin.start();
    }

    public boolean isEnabled() {
        return !paused;
    }

    public boolean isRunning() {
        return plugin.isRunning();
    }

    public boolean isConnected() {
        return false;
    }

    public void updateConfig(PushInfo info) {
        this.info = info;
    }
}
