/*
 * Implements PushManager2 by delegating to a PluginManager built from the PushInfo given to init,
 * and routes reported-id marking to PushIntentReporter. init must run before the other calls take
 * effect. Until it does, start logs and returns, while pause, resume and updateConfig do nothing.
 */
package com.mob.pushsdk.dispatch;

import com.mob.pushsdk.common.PushInfo;
import com.mob.pushsdk.common.log.DebugLogger;
import com.mob.pushsdk.common.log.Logger2;
import com.mob.pushsdk.plugins.PluginManager;
import com.mob.pushsdk.plugins.PushPlugin;
import com.mob.pushsdk.utils.ObjectUtils;

/**
 * 消息推送业务层,负责对PushPlugin模块进行协调管控.
 */
public class PushPluginsManager implements PushManager2 {

    /**
     * Null until the first init; later init calls keep the first instance and ignore their
     * PushInfo, so new settings must go through updateConfig.
     */
    private PluginManager pluginManager;

    @Override
    public void init(PushInfo info) {
        // Runs on every init; PushIntentReporter's own static flag keeps the activity tracker from
        // being added twice.
        PushIntentReporter.getInstance().register();
        Logger2.getInstance().log("MobPush --PushPluginsManager init--", new Object[0]);
        if(pluginManager == null){
            pluginManager = PluginManager.create(info);
        }
    }

    @Override
    public void start() {

        try {
            if (null == pluginManager) {
                DebugLogger.getInstance().log("plugin not init");
                return;
            }
            PushPlugin pushPlugin = pluginManager.getPlugin();
            // A null plugin means start does nothing.
            if(pushPlugin != null){
                pushPlugin.start();
            }
        } catch (Throwable e) {
           Logger2.getInstance().warn(e);
        }
    }

    @Override
    public void pause() {
        if (null != pluginManager) {
            pluginManager.pause();
        }
    }

    @Override
    public void resume() {
        if (null != pluginManager) {
            pluginManager.resume();
        }
    }

    @Override
    public boolean isEnabled() {
        try {
            // Before init pluginManager is null; the resulting NullPointerException is caught and
            // logged and false is returned, the same as in isRunning and isConnected.
            return pluginManager.isEnabled();
        } catch (Throwable e) {
            Logger2.getInstance().warn(e);
        }
        return false;
    }

    @Override
    public boolean isRunning() {
        try {
            return pluginManager.isRunning();
        } catch (Throwable e) {
            Logger2.getInstance().warn(e);
        }
        return false;
    }

    @Override
    public boolean isConnected() {
        try {
            return pluginManager.isConnected();
        } catch (Throwable e) {
            Logger2.getInstance().warn(e);
        }
        return false;
    }

    @Override
    public boolean addReportedId(String intentKey) {
        return PushIntentReporter.getInstance().markReported(intentKey);
    }

    @Override
    public void updateConfig(PushInfo info) {
        try {
            if (ObjectUtils.isNotNull(pluginManager)) {
                pluginManager.updateConfig(info);
            }
        } catch (Throwable t) {
            Logger2.getInstance().error(t);
        }
    }
}
