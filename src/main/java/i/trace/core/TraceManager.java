/*
 * Forwards common trace parameters and flush requests to the LegoClient held by the shared
 * StatisticsManager. Each method first asks Robust's PatchProxy whether a patch takes over the
 * call on the manager, then on the client, and returns at once if one does. A missing client also
 * ends the call with no effect.
 */
package i.trace.core;

import com.meituan.robust.PatchProxy;
import com.ralsavex.module.lego.logic.core.LegoClient;

import common.lego.logic.trace.client.StatisticsHolder;
import common.lego.logic.trace.client.StatisticsManager;
import lego.callback.NativeCallback;

/**
 * Trace模块管理
 */
@Deprecated
public class TraceManager {
    /**
     * The field must be volatile so the double-checked locking in getInstance never lets another
     * thread see a partly built instance.
     */
    public static volatile TraceManager instance;

    public static TraceManager getInstance() {
        if (instance == null) {
            synchronized (TraceManager.class) {
                if (instance == null) {
                    instance = new TraceManager();
                }
            }
        }
        return instance;
    }

    /**
     * 埋点公共参数设置
     */
    public void appendCommonParam(String key, String value) {
        StatisticsManager manager = StatisticsHolder.manager;
        //Robust 热修复入口：补丁接管时直接返回
        if (PatchProxy.proxy(new Object[]{key, value}, manager, StatisticsManager.changeQuickRedirect, false, 20762,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        LegoClient client = manager.legoClient;
        if (client == null || PatchProxy.proxy(new Object[]{key, value}, client, LegoClient.changeQuickRedirect, false,
                20816, new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        // A null or empty key is ignored, and a null value is stored as "" so observers never
        // receive null.
        if (key == null || key.length() == 0) {
            return;
        }
        String safeValue = value == null ? "" : value;
        // The map is written under the client's params lock, and the observers are notified after
        // the lock is released. The log line uses the original value, so a null value prints as
        // "null" even though "" was stored.
        synchronized (client.getParamsLock()) {
            client.getCommonTraceParams().put(key, safeValue);
        }
        client.getLogger().debug(client.getTag(), "append common trace params: key:" + key + ", value:" + value);
        //通知各观察者新增的公共参数
        NativeCallback[] observers = client.getParamChangeListeners();
        for (int i = 0; i < observers.length; i++) {
            observers[i].notifyPair(key, safeValue);
        }
    }

    public void flush() {
        StatisticsManager manager = StatisticsHolder.manager;
        //Robust 热修复入口：补丁接管时直接返回
        if (PatchProxy.proxy(new Object[0], manager, StatisticsManager.changeQuickRedirect, false, 20766,
                new Class[0], void.class).isSupported) {
            return;
        }
        LegoClient client = manager.legoClient;
        if (client != null && !PatchProxy.proxy(new Object[0], client, LegoClient.changeQuickRedirect, false, 20823,
                new Class[0], void.class).isSupported) {
            // This runs only when a client exists and no patch took over the call; otherwise flush
            // does nothing.
            client.sendLog(0, null);
        }
    }
}
