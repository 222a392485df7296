/*
 * Describes the storage plugin through a name, two dependency lists, and init and destroy hooks;
 * of these, only init changes state, by storing the application object from the app config as the
 * storage context, and it returns null rather than a background task. Each method first offers the
 * call to PatchProxy, and a supported result replaces the method's own body.
 */
package com.ralsavex.storagelibrary.init;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.storagelibrary.StorageConfig;

import app.util.config.AppConfig;
import app.util.config.StateListener;

import java.util.ArrayList;
import java.util.concurrent.FutureTask;

/**
 * 提供跟存储相关能力
 */
public class StoragePlugin {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String getName() {
        return "com.ralsavex.storage:core";
    }

    /**
     * Builds a fresh list on each call, so a caller may change it without affecting later calls.
     */
    public ArrayList<String> getMainThreadInitPluginDependency() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28748, new Class[0], ArrayList.class);
        if(result.isSupported){
            return (ArrayList<String>) result.result;
        }
        ArrayList<String> pluginNames = new ArrayList<>();
        pluginNames.add("com.ralsavex.util:core:");
        pluginNames.add("com.ralsavex.base:core");
        return pluginNames;
    }

    public ArrayList<String> getBgThreadInitPluginDependency() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28749, new Class[0], ArrayList.class);
        if(result.isSupported){
            return (ArrayList<String>) result.result;
        }
        // No plugins are listed for background-thread init.
        return new ArrayList<>();
    }

    public FutureTask<Boolean> init(AppConfig appConfig, StateListener stateListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{appConfig, stateListener}, this, changeQuickRedirect, false, 28750, new Class[]{AppConfig.class, StateListener.class}, FutureTask.class);
        if(result.isSupported){
            return (FutureTask<Boolean>) result.result;
        }
        StorageConfig.context = appConfig.application;
        return null;
    }

    public void destroy() {
    }
}
